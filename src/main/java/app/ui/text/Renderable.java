package app.ui.text;

/** Something that can be drawn. */
public interface Renderable
{
}
