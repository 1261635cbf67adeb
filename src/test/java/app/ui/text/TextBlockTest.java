/*
 * Checks that TextBlock measures each line with the given FontMetrics, gives every line the same
 * height, and keeps its sizes until setLines replaces the lines.
 */
package app.ui.text;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** Through the String[] constructors: built from a String, TextBlock never returns. */
public class TextBlockTest
{
  @Test
  public void measuresEachLineAndCachesTheSizes()
  {
    TextBlock block = new TextBlock( new String[] { "one", "three lines" }, new Font( Font.SERIF, Font.PLAIN, 12 ), null );
    // Metrics taken from an offscreen 1x1 image need no window.
    FontMetrics metrics = new BufferedImage( 1, 1, BufferedImage.TYPE_INT_RGB ).createGraphics()
      .getFontMetrics( block.getFont() );
    Dimension[] sizes = block.getSizes( metrics );
    // The expected height of each line is leading plus maximum ascent plus maximum descent,
    // whatever the text.
    int height = metrics.getLeading() + metrics.getMaxAscent() + metrics.getMaxDescent();
    assertEquals( new Dimension( metrics.stringWidth( "one" ), height ), sizes[0] );
    assertEquals( new Dimension( metrics.stringWidth( "three lines" ), height ), sizes[1] );
    // Getting the same array object back shows the sizes were cached, not measured again.
    assertSame( sizes, block.getSizes( metrics ) );
    block.setLines( new String[] { "two" } );
    // After setLines, the sizes are measured again for the single new line.
    assertEquals( 1, block.getSizes( metrics ).length );
  }
}
