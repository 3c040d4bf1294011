package com.pelvofen.widget.imagemap;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the polygons of an image map from an XML resource (res/xml) written like an HTML map:
 *
 * <pre>
 * &lt;map&gt;
 *     &lt;area shape="poly" id="12" name="head" coords="150,10,170,10,175,40,145,40" /&gt;
 * &lt;/map&gt;
 * </pre>
 *
 * Each area with shape "poly" (or with no shape) becomes a PolyArea; coords are in the pixels of
 * the image the map belongs to.
 */
public final class ParseMap {

	private ParseMap() { }

	public static ArrayList<PolyArea> parsePoly(Context context, int xmlResId) {
		ArrayList<PolyArea> areas = new ArrayList<PolyArea>();
		// An unknown resource id throws Resources.NotFoundException before parsing starts.
		XmlResourceParser parser = context.getResources().getXml(xmlResId);
		try {
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG && "area".equals(parser.getName())) {
					String shape = parser.getAttributeValue(null, "shape");
					String coords = parser.getAttributeValue(null, "coords");
					// Areas without coords, or with another shape such as rect or circle, are
					// skipped without an error.
					if ((shape == null || "poly".equalsIgnoreCase(shape)) && coords != null) {
						// id and name are null when the attribute is absent.
						areas.add(new PolyArea(parser.getAttributeValue(null, "id"),
								parser.getAttributeValue(null, "name"), coords));
					}
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Parse and read errors are rethrown unchecked with the resource id. The parser is
			// closed either way.
			throw new IllegalArgumentException("bad image map resource " + xmlResId, e);
		} catch (IOException e) {
			throw new IllegalArgumentException("bad image map resource " + xmlResId, e);
		} finally {
			parser.close();
		}
		return areas;
	}
}
