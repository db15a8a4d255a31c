// Stand-in for B4A's Colors keyword: colour constants.
package anywheresoftware.b4a.keywords.constants;

/**
 * Only Black and White are defined here, whereas B4A's Colors has more, such as Red and
 * Transparent.
 */
public class Colors {
	public static final int Black = 0xFF000000;
	public static final int White = 0xFFFFFFFF;
}
