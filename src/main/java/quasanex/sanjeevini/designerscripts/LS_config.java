/*
 * Scales all views, then stretches "clv" across the full width and the lower three quarters of the
 * height.
 */
package quasanex.sanjeevini.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_config {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> designerListOfViews, int currentWidth, int currentHeight, float scale) {
	
			LayoutBuilder.setScaleRate(0.3);
			
			
			LayoutBuilder.setScaleRate(0.5);
			LayoutBuilder.scaleAll(designerListOfViews);
			
designerListOfViews.get("clv").vw.setLeft((int)((0.0+0)));designerListOfViews.get("clv").vw.setWidth((int)(((1.0*currentWidth)-(0.0+0))));
// With currentHeight 800, clv starts at 200 and is 600 tall, while every other view keeps its
// scaled geometry.
designerListOfViews.get("clv").vw.setTop((int)((0.25*currentHeight)));designerListOfViews.get("clv").vw.setHeight((int)(((1.0*currentHeight)-(0.25*currentHeight))));;




}}
