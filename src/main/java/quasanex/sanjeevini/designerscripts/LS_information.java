/*
 * Scales the views, then makes "textwebview" fill the whole area from the origin to currentWidth
 * by currentHeight.
 */
package quasanex.sanjeevini.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_information {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> designerListOfViews, int currentWidth, int currentHeight, float scale) {
	
			LayoutBuilder.setScaleRate(0.3);
			
			
			LayoutBuilder.setScaleRate(0.5);
			LayoutBuilder.scaleAll(designerListOfViews);
			
// Top and left are 0 and the size equals the passed dimensions, so no other view's placement
// affects it.
designerListOfViews.get("textwebview").vw.setLeft((int)((0.0+0)));designerListOfViews.get("textwebview").vw.setWidth((int)(((1.0*currentWidth)-(0.0+0))));designerListOfViews.get("textwebview").vw.setTop((int)((0.0+0)));designerListOfViews.get("textwebview").vw.setHeight((int)(((1.0*currentHeight)-(0.0+0))));




}}
