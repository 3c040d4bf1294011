package com.pelvofen.widget.imagemap;

/**
 * One named polygon of an image map, in the map's own pixel coordinates.
 */
public class PolyArea {

	public String id;
	public String name;

	private final float[] xs;
	private final float[] ys;

	/**
	 * @param coords the corners as "x1,y1,x2,y2,...", like an HTML image map's poly area
	 */
	public PolyArea(String id, String name, String coords) {
		this.id = id;
		this.name = name;
		// Spaces around commas are allowed. An odd trailing value is dropped, so "1,2,3" gives one
		// corner. A non-number throws NumberFormatException.
		String[] values = coords.trim().split("\\s*,\\s*");
		int count = values.length / 2;
		xs = new float[count];
		ys = new float[count];
		for (int i = 0; i < count; i++) {
			xs[i] = Float.parseFloat(values[2 * i]);
			ys[i] = Float.parseFloat(values[2 * i + 1]);
		}
	}

	/**
	 * Whether the point lies inside the polygon (even-odd rule: a ray from the point crosses the
	 * border an odd number of times).
	 */
	public boolean isInArea(float x, float y) {
		boolean inside = false;
		int count = xs.length;
		// j trails i, so the first edge tested joins the last corner to the first.
		for (int i = 0, j = count - 1; i < count; j = i++) {
			// The edge is used only when it spans y strictly on one side, so ys[j] - ys[i] is
			// never 0 and horizontal edges are skipped.
			if ((ys[i] > y) != (ys[j] > y)
					&& x < (xs[j] - xs[i]) * (y - ys[i]) / (ys[j] - ys[i]) + xs[i]) {
				inside = !inside;
			}
		}
		return inside;
	}
}
