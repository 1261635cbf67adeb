/*
 * A Segment that also serves as a CipherSpec, adding no members of its own.
 */
package deportes.entretenimiento.tecnologia.excursiones;

import framework.base.params.spec.CipherSpec;

public class CipherSettings extends Segment implements CipherSpec
{
}
