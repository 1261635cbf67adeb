/*
 * Holds lines of text with a font, color, padding and underline flag, and measures each line for
 * rendering. Text given as one string is split on a separator, while a line array is kept as
 * given. A null text, line array, font or color falls back to a single blank line or to the class
 * defaults. `computeSizes` caches the per-line sizes, and the cache is cleared whenever the text,
 * lines or font change, so `getSizes` reuses the cached sizes until then.
 */
package app.ui.text;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Vector;

public class TextBlock
  implements Renderable
{
  // Default font, used when none is given
  private final static Font defaultFont;

  // Default color, used when none is given
  private final static Color defaultColor;
  
  /**
   * Starts as one blank line, the same value `setText` and `setLines` store for null input.
   */
  private String[] lines = { " " };
  /**
   * Null means the sizes must be recomputed; color and padding setters leave it alone because
   * measurement uses neither.
   */
  private Dimension[] cachedSizes;
  private Font font = defaultFont;
  private Color color = defaultColor;
  private int padding = 0;
  private boolean underlined = false;
  
  public TextBlock()
  {
    // The cast selects the array constructor, since a bare null would match both the String and
    // String[] overloads.
    this( (String[])null, null, null, 0 );
  }
  
  public TextBlock( String text, Font font, Color color )
  {
    this( text, font, color, 0 );
  }

  public TextBlock( String text, Font font, Color color, int padding )
  {
    setText( text );
    setFont( font );
    setColor( color );
    setPadding( padding );
  }

  public TextBlock( String[] lines, Font font, Color color )
  {
    this( lines, font, color, 0 );
  }

  public TextBlock( String[] lines, Font font, Color color, int padding )
  {
    setLines( lines );
    setFont( font );
    setColor( color );
    setPadding( padding );
  }

  public String[] getLines()
  {
    return lines;
  }

  public void setText( String text )
  {
    cachedSizes = null;
    if ( text != null )
    {
      lines = splitLines( text );
    }
    else
    {
      lines = splitLines( " " );
    }
  }
  
  public void setLines( String[] lines )
  {
    cachedSizes = null;
    if ( lines != null )
    {
      // The caller's array is stored as is rather than copied.
      this.lines = lines;        
    }
    else
    {
      this.lines = new String[] { " " };
    }
  }

  public Font getFont()
  {
    return font;
  }
  
  public void setFont( Font font )
  {
    cachedSizes = null;
    if ( font != null )
    {
      this.font = font;
    }
    else
    {
      this.font = defaultFont;
    }
  }

  public Color getColor()
  {
    return color;
  }
  
  public void setColor( Color color )
  {
    if ( color != null )
    {
      this.color = color;
    }
    else
    {
      this.color = defaultColor;
    }
  }

  public int getPadding()
  {
    return padding;
  }
  
  public void setPadding( int padding )
  {
    this.padding = padding;
  }
  
  public void setUnderlined( boolean flag )
  {
    underlined = flag;
  }
  
  public boolean isUnderlined()
  {
    return underlined;
  }
  
  /**
   * Each occurrence of the separator ends a line, so text ending with the separator yields a final
   * empty line, and text without any separator yields exactly one line.
   */
  private String[] splitLines( String text )
  {
    Vector lineVector = new Vector();
    
    boolean eol = false;
    int lastMarker = 0;
    while ( !eol )
    {
      int eolIndex 
        = text.indexOf( strings[0], lastMarker );
      
      if ( eolIndex >= 0 )
      {
        lineVector.addElement( text.substring( lastMarker, eolIndex ) );
        // Advancing past the full separator length keeps a multi-character separator out of the
        // next line.
        lastMarker = eolIndex+strings[0].length();
      }
      else
      {
        lineVector.addElement( text.substring( lastMarker, text.length() ) );
        eol = true;
      }
    }

    // Convert line Vector to String[]
    String[] lines = new String[ lineVector.size() ];
    for ( int i=0; i<lines.length; i++ )
    {
      lines[i] = (String)lineVector.elementAt( i );
    }
    return lines;
  }
  
  /**
   * A cached result is returned without looking at the metrics passed in; only a missing cache
   * triggers measurement.
   */
  public Dimension[] getSizes( FontMetrics fontMetrics )
  {
    if ( cachedSizes == null )
    {
      return computeSizes( fontMetrics );
    }
    return cachedSizes;
  }

  public Dimension[] computeSizes( FontMetrics fontMetrics )
  {
    Vector lineVector = new Vector();
    
    int maxHeight = 0;
    if ( font != null )
    {
      // Every line gets the same height, leading plus maximum ascent plus maximum descent, for
      // example 2 + 14 + 4 = 20, whatever characters it holds.
      maxHeight = 
          fontMetrics.getLeading()
         +fontMetrics.getMaxAscent()
         +fontMetrics.getMaxDescent();
    }
      
    for ( int i=0; i<lines.length; i++ )
    {
      int width = 0;
      // A null line measures zero wide but still takes a full line height.
      if ( lines[i] != null && font != null )
      {
        width = fontMetrics.stringWidth( lines[i] );
      }

      lineVector.addElement( new Dimension( width, maxHeight ) );
    }
    
    Dimension[] linesDimen = new Dimension[ lineVector.size() ];
    for ( int i=0; i<linesDimen.length; i++ )
    {
      linesDimen[i] = (Dimension)lineVector.elementAt( i );
    }
    cachedSizes = linesDimen;
    
    return cachedSizes;
  }

  private static String[] strings;
  
  static {
    String[] s = new String[2];
    
    char[] c = "".toCharArray();
    for (int i = 0; i < c.length; i++) c[i] = (char)(c[i] ^ "tP7\u0013g".charAt(i % 5));
    s[0] = new String(c).intern();

    c = "".toCharArray();
    for (int i = 0; i < c.length; i++) c[i] = (char)(c[i] ^ "tP7\u0013g".charAt(i % 5));
    s[1] = new String(c).intern();

    strings = s;
    // The defaults are created only after `strings` is assigned, because the default font's name
    // is read from it.
    defaultFont = new Font( strings[1], Font.BOLD, 16 );
    defaultColor = new Color( 0, 0, 0 );
  }
}
