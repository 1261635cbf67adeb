package deportes.entretenimiento.tecnologia.mundo;

import lib.core.codec.EncodingException;
import lib.core.config.setting.TimeoutSetting;
import lib.core.config.spec.Spec;
import lib.core.config.spec.TimeoutSpec;
import lib.core.util.Bytes;
import lib.core.util.BytesException;

public class Timeout implements TimeoutSetting {


    private static final long DEFAULT_TIMEOUT = 4000;
    private long timeout;
    private int length = 0;
    private byte[] data = new byte[0];

    public Timeout() {
        this(DEFAULT_TIMEOUT);
    }

    public Timeout(final long timeout) {
        super();
        setTimeout(timeout);
    }

    public long getTimeout() {
        return this.timeout;
    }

    /**
     * @param timeout the new timeout; a negative value sets the default.
     */
    public void setTimeout(final long timeout) {
        if (timeout >= 0) {
            this.timeout = timeout;
        } else {
            this.timeout = DEFAULT_TIMEOUT;
        }
    }

    public boolean equals(final Object other) {
        try {
            if (other == null) {
                return false;
            }
            Timeout r = (Timeout) other;
            return this.getTimeout() == r.getTimeout();
        } catch (java.lang.ClassCastException cce) {
            return false;
        }
    }

    public Spec toSpec() {
        return new TimeoutSpec(this.timeout);
    }

    /**
     * @param length la nueva longitud.
     */
    public void setLength(final int length) {
        this.length = length;
    }

    /**
     * @return the current length.
     */
    public int getLength() {
        return this.length;
    }

    /**
     * @param buf la fuente de datos
     * @param start the starting offset.
     * @return El numero de bytes usados.
     * @throws EncodingException si la lectura del campo fracasa.
     */
    public int encode(final byte[] buf, final int start) throws EncodingException {
        int used = 0;
        try {
            this.data = Bytes.extract(buf, start + used, this.length);
            used += this.length;
        } catch (BytesException e) {
            throw new EncodingException(strings[0] + e.toString());
        }

        return used;
    }

    /**
     * @param buf the data source.
     * @return El numero de bytes usados.
     * @throws EncodingException si la lectura del campo fracasa.
     */
    public int encode(final byte[] buf) throws EncodingException {
        return this.encode(buf, 0);
    }

    /**
     * Copia el valor a un buffer de bytes.
     *
     * @param buf El destino de los datos
     * @param start El desplazamiento inicial
     * @return El número de bytes copiados.
     * @throws EncodingException si la copia del campo fracasa
     */
    public int copyTo(final byte[] buf, final int start) throws EncodingException {
        int used = 0;
        try {
            System.arraycopy(this.data, 0, buf, start + used,
                    this.data.length);
            used += this.data.length;
        } catch (Exception e) {
            throw new EncodingException(strings[1] + e.toString());
        }
        return used;
    }

    public int copyTo(final byte[] buf) throws EncodingException {
        return this.copyTo(buf, 0);
    }

    public byte[] toBytes() throws EncodingException {
        byte[] buf = null;
        int copied = 0;
        final int size = this.getLength();
        if (size == 0) {
            buf = new byte[0];
        } else {
            buf = new byte[size];
            copied = this.copyTo(buf, 0);
            if (copied < buf.length) {
                final byte[] used_buf = new byte[copied];
                System.arraycopy(buf, 0, used_buf, 0, copied);
                buf = used_buf;
            }
        }
        return buf;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (java.lang.CloneNotSupportedException cnse) {
            return null;
        }
    }
    private static final String[] strings;

    // Descifra las cadenas con una clave XOR de cinco valores.
    static {
        String[] strs = new String[2];
        char[] cs;
        int j;
        char c;
        cs = "".toCharArray();
        for (j = 0; j < cs.length; j++) {
            switch (j % 5) {
                case 0:
                    c = 58;
                    break;
                case 1:
                    c = 115;
                    break;
                case 2:
                    c = 121;
                    break;
                case 3:
                    c = 125;
                    break;
                default:
                    c = 27;
                    break;
            }
            cs[j] ^= c;
        }
        strs[0] = new String(cs).intern();
        cs = "".toCharArray();
        for (j = 0; j < cs.length; j++) {
            switch (j % 5) {
                case 0:
                    c = 58;
                    break;
                case 1:
                    c = 115;
                    break;
                case 2:
                    c = 121;
                    break;
                case 3:
                    c = 125;
                    break;
                default:
                    c = 27;
                    break;
            }
            cs[j] ^= c;
        }
        strs[1] = new String(cs).intern();
        strings = strs;
    }
}
