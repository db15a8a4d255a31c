/*
 * Positions an image and an overlay label in fixed design units multiplied by scale, and picks a
 * larger set of sizes when the reported screen size exceeds 5.9.
 */
package quasanex.sanjeevini.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_image {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> designerListOfViews, int currentWidth, int currentHeight, float scale) {
	
			LayoutBuilder.setScaleRate(0.3);
			// Scaling here uses rate 0.3, set on the line above.
			LayoutBuilder.scaleAll(designerListOfViews);
			
			
			// The screen size is turned into text and parsed back so it can be compared as a
			// double.
			if (Double.parseDouble(String.valueOf(LayoutBuilder.getScreenSize())) > 5.9) {
				
// With scale 2 the image becomes 960 by 1328, and lbljoker sits at left 260, top 460 with size 480
// by 660, inside the image.
designerListOfViews.get("bilddatei").vw.setLeft((int)((0.0+0)*scale));designerListOfViews.get("bilddatei").vw.setWidth((int)(((480.0)-(0.0+0))*scale));designerListOfViews.get("bilddatei").vw.setTop((int)((0.0+0)*scale));designerListOfViews.get("bilddatei").vw.setHeight((int)(((664.0)-(0.0+0))*scale));
designerListOfViews.get("lbljoker").vw.setLeft((int)((130.0)*scale));designerListOfViews.get("lbljoker").vw.setWidth((int)(((370.0)*scale)-((130.0)*scale)));designerListOfViews.get("lbljoker").vw.setTop((int)((230.0)*scale));designerListOfViews.get("lbljoker").vw.setHeight((int)(((560.0)*scale)-((230.0)*scale)));

		}	

		else 

		{

// In this branch lbljoker is not repositioned and keeps whatever scaleAll gave it.
designerListOfViews.get("bilddatei").vw.setLeft((int)((0.0+0)*scale));designerListOfViews.get("bilddatei").vw.setWidth((int)(((320.0)-(0.0+0))*scale));designerListOfViews.get("bilddatei").vw.setTop((int)((0.0+0)*scale));designerListOfViews.get("bilddatei").vw.setHeight((int)(((442.0)-(0.0+0))*scale));;


		};




}}
