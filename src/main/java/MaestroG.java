/*
 * Draws typeset labels and small shapes on an AWT Graphics, and adds components to a
 * GridBagLayout. Every text helper is a chain of calls to piece, each of which sets its own font,
 * draws one string at a vertical offset and returns the x just past it; that x feeds the next
 * piece, so the pieces abut without gaps. sub and sup are piece with the reduced size from small
 * and a downward or upward baseline shift. Each text helper leaves g holding the font of the last
 * piece it drew.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;

/**
 * Drawing helpers. Each text helper draws its pieces left to right from baseline (x, y) at font
 * size size: subscripts smaller and lower, superscripts smaller and higher; "B" helpers are bold,
 * "I" and "Sym" pieces are in the serif face.
 */
public class MaestroG {

	private static final String SANS = "SansSerif", SERIF = "Serif";

	/**
	 * Adds comp to the container's GridBagLayout at the given cell.
	 */
	public static void addComponent(Container container, Component comp, int gridx, int gridy,
			int gridwidth, int gridheight, double weightx, double weighty) {
		// A fresh constraints object per call keeps one component's settings from carrying over to
		// the next; fill BOTH stretches comp over its whole cell.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		gbc.fill = GridBagConstraints.BOTH;
		container.add(comp, gbc);
	}

	// Draws s with its baseline shifted by dy and returns the x where the next piece starts.
	private static int piece(String s, String family, int style, int size, int dy, Graphics g, int x, int y) {
		// A new Font on every piece, so the caller's font is replaced and not restored.
		Font f = new Font(family, style, size);
		g.setFont(f);
		g.drawString(s, x, y + dy);
		// Measured with the same font just drawn, so the returned x is exactly where this text
		// ends.
		return x + g.getFontMetrics(f).stringWidth(s);
	}

	private static int sub(String s, int style, int size, Graphics g, int x, int y) {
		// AWT y grows downward, so a positive dy lowers the text: at size 12 the subscript is 9 pt
		// and its baseline 4 px lower.
		return piece(s, SANS, style, small(size), size/3, g, x, y);
	}

	private static int sup(String s, int style, int size, Graphics g, int x, int y) {
		// At size 12 the superscript is 9 pt and its baseline 6 px higher.
		return piece(s, SANS, style, small(size), -size/2, g, x, y);
	}

	/**
	 * Three quarters of size, with a floor of 6: size 12 gives 9, size 7 gives 5 and is raised to
	 * 6.
	 */
	private static int small(int size) { return Math.max(6, size*3/4); }

	private static void subscripter(String base, String sub, String rest, int style, Graphics g, int size, int x, int y) {
		x = piece(base, SANS, style, size, 0, g, x, y);
		x = sub(sub, style, size, g, x, y);
		piece(rest, SANS, style, size, 0, g, x, y);
	}

	public static void subscripter(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		subscripter(base, sub, rest, Font.PLAIN, g, size, x, y);
	}

	public static void subscripterB(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		subscripter(base, sub, rest, Font.BOLD, g, size, x, y);
	}

	public static void superscripter(String base, String sup, String rest, Graphics g, int size, int x, int y) {
		// An empty b makes the first piece just base.
		superscripter2(base, "", sup, rest, Font.PLAIN, g, size, x, y);
	}

	private static void superscripter2(String a, String b, String sup, String rest, int style, Graphics g, int size, int x, int y) {
		// a and b are joined and drawn as one piece in the same font.
		x = piece(a + b, SANS, style, size, 0, g, x, y);
		x = sup(sup, style, size, g, x, y);
		piece(rest, SANS, style, size, 0, g, x, y);
	}

	public static void superscripter2(String a, String b, String sup, String rest, Graphics g, int size, int x, int y) {
		superscripter2(a, b, sup, rest, Font.PLAIN, g, size, x, y);
	}

	public static void superscripter2B(String a, String b, String sup, String rest, Graphics g, int size, int x, int y) {
		superscripter2(a, b, sup, rest, Font.BOLD, g, size, x, y);
	}

	public static void subsub(String a, String sub1, String b, String sub2, String c, Graphics g, int size, int x, int y) {
		// With an empty sup the final piece has zero width and draws nothing.
		subsubsup(a, sub1, b, sub2, c, "", g, size, x, y);
	}

	public static void subsubsup(String a, String sub1, String b, String sub2, String c, String sup, Graphics g, int size, int x, int y) {
		x = piece(a, SANS, Font.PLAIN, size, 0, g, x, y);
		x = sub(sub1, Font.PLAIN, size, g, x, y);
		x = piece(b, SANS, Font.PLAIN, size, 0, g, x, y);
		x = sub(sub2, Font.PLAIN, size, g, x, y);
		x = piece(c, SANS, Font.PLAIN, size, 0, g, x, y);
		// The returned x is not needed because this is the last piece.
		sup(sup, Font.PLAIN, size, g, x, y);
	}

	public static void subIsub(String a, String italic1, String sub1, String b, String italic2, String sub2, Graphics g, int size, int x, int y) {
		x = piece(a, SANS, Font.PLAIN, size, 0, g, x, y);
		x = piece(italic1, SERIF, Font.ITALIC, size, 0, g, x, y);
		x = sub(sub1, Font.PLAIN, size, g, x, y);
		x = piece(b, SANS, Font.PLAIN, size, 0, g, x, y);
		x = piece(italic2, SERIF, Font.ITALIC, size, 0, g, x, y);
		sub(sub2, Font.PLAIN, size, g, x, y);
	}

	public static void subscripterSymFirst2I(String italicBase, String sub, String rest, Graphics g, int size, int x, int y) {
		x = piece(italicBase, SERIF, Font.ITALIC, size, 0, g, x, y);
		x = sub(sub, Font.PLAIN, size, g, x, y);
		piece(rest, SANS, Font.PLAIN, size, 0, g, x, y);
	}

	public static void subscripterSanSym2(String base, String sub, String rest, String symbol, Graphics g, int size, int x, int y) {
		x = piece(base, SANS, Font.PLAIN, size, 0, g, x, y);
		x = sub(sub, Font.PLAIN, size, g, x, y);
		x = piece(rest, SANS, Font.PLAIN, size, 0, g, x, y);
		piece(symbol, SERIF, Font.PLAIN, size, 0, g, x, y);
	}

	public static void subscripterSSym(String symbolBase, String sub, String rest, Graphics g, int size, int x, int y) {
		x = piece(symbolBase, SERIF, Font.PLAIN, size, 0, g, x, y);
		x = sub(sub, Font.PLAIN, size, g, x, y);
		piece(rest, SANS, Font.PLAIN, size, 0, g, x, y);
	}

	/**
	 * Draws base_sub rest \u221e afterInfinity tail.
	 */
	public static void subscripterInfinityTwo(String base, String sub, String rest, String afterInfinity, String tail, Graphics g, int size, int x, int y) {
		x = piece(base, SANS, Font.PLAIN, size, 0, g, x, y);
		x = sub(sub, Font.PLAIN, size, g, x, y);
		x = piece(rest, SANS, Font.PLAIN, size, 0, g, x, y);
		// The infinity sign is drawn in serif, two points larger than the surrounding text.
		x = piece("\u221e", SERIF, Font.PLAIN, size + 2, 0, g, x, y);
		// afterInfinity and tail are joined into one piece.
		piece(afterInfinity + tail, SANS, Font.PLAIN, size, 0, g, x, y);
	}

	public static void SansNosansSymb2(String sansText, String serifText, String symbol, Graphics g, int size, int x, int y) {
		x = piece(sansText, SANS, Font.PLAIN, size, 0, g, x, y);
		x = piece(serifText, SERIF, Font.PLAIN, size, 0, g, x, y);
		piece(symbol, SERIF, Font.PLAIN, size, 0, g, x, y);
	}

	/**
	 * Arrow head with its tip at (x, y), pointing up (dir 1), down (2), right (3) or left (4) as
	 * two open strokes; dir 5 to 8 point the same ways as a larger filled head.
	 */
	public static void drawArrow(int x, int y, int dir, Graphics g) {
		// Unit step from the base toward the tip for dir 1 to 4; dir must be at least 1, since
		// (dir - 1)%4 is negative below that.
		int[][] way = { {0, -1}, {0, 1}, {1, 0}, {-1, 0} };
		// The modulo folds dir 5..8 onto the same four directions as 1..4.
		int ux = way[(dir - 1)%4][0], uy = way[(dir - 1)%4][1];
		int len = dir > 4 ? 8 : 6, w = dir > 4 ? 4 : 3;
		// Base centre lies len px behind the tip: for dir 1 (up), ux 0 and uy -1 put it at (x, y +
		// 6).
		int bx = x - len*ux, by = y - len*uy;
		// The two back corners sit w px either side of the base centre; for dir 1 they are (x - 3,
		// y + 6) and (x + 3, y + 6).
		int[] px = { x, bx + w*uy, bx - w*uy };
		int[] py = { y, by + w*ux, by - w*ux };
		// Filled heads use all three points; open heads draw only the two sides from the tip.
		if(dir > 4) g.fillPolygon(px, py, 3);
		else {
			g.drawLine(x, y, px[1], py[1]);
			g.drawLine(x, y, px[2], py[2]);
		}
	}

	public static void fillCircle(int x, int y, int r, Graphics g) {
		// The bounding square has side 2r and is centred on (x, y).
		g.fillOval(x - r, y - r, 2*r, 2*r);
	}
}
