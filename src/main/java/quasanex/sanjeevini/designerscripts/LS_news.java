/*
 * Stacks three full-width views: "imageview1" takes 15% of the height, "textwebview" spans from
 * 15% to 90%, and "auswahlliste" fills the last 10%.
 */
package quasanex.sanjeevini.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_news {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> designerListOfViews, int currentWidth, int currentHeight, float scale) {
	
			LayoutBuilder.setScaleRate(0.3);
			
			
			LayoutBuilder.setScaleRate(0.5);
			LayoutBuilder.scaleAll(designerListOfViews);
			
// Only the height of imageview1 is set vertically, so its top stays where scaleAll left it and
// meets textwebview only if that top is 0.
designerListOfViews.get("imageview1").vw.setHeight((int)((0.15*currentHeight)));designerListOfViews.get("imageview1").vw.setLeft((int)((0.0+0)));designerListOfViews.get("imageview1").vw.setWidth((int)(((1.0*currentWidth)-(0.0+0))));
designerListOfViews.get("textwebview").vw.setLeft((int)((0.0+0)));designerListOfViews.get("textwebview").vw.setWidth((int)(((1.0*currentWidth)-(0.0+0))));designerListOfViews.get("textwebview").vw.setTop((int)((0.15*currentHeight)));designerListOfViews.get("textwebview").vw.setHeight((int)(((0.9*currentHeight)-(0.15*currentHeight))));
// At currentHeight 1000 the three bands are about 150, 750 and 100 tall.
designerListOfViews.get("auswahlliste").vw.setLeft((int)((0.0+0)));designerListOfViews.get("auswahlliste").vw.setWidth((int)(((1.0*currentWidth)-(0.0+0))));designerListOfViews.get("auswahlliste").vw.setTop((int)((0.9*currentHeight)));designerListOfViews.get("auswahlliste").vw.setHeight((int)(((1.0*currentHeight)-(0.9*currentHeight))));




}}
