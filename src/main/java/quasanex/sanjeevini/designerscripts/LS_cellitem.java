/*
 * Splits a row into three columns: "name" takes the left 70% of currentWidth, "bearbeiten" the
 * next 15% and "run" the last 15%. Vertical geometry comes only from scaleAll.
 */
package quasanex.sanjeevini.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cellitem {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> designerListOfViews, int currentWidth, int currentHeight, float scale) {
	
			LayoutBuilder.setScaleRate(0.3);
			
			
			LayoutBuilder.setScaleRate(0.5);
			LayoutBuilder.scaleAll(designerListOfViews);
			
designerListOfViews.get("name").vw.setLeft((int)((0.0+0)));designerListOfViews.get("name").vw.setWidth((int)(((0.7*currentWidth)-(0.0+0))));
// Each column's left equals the previous column's right edge, so at width 400 the edges fall at
// 280, 340 and 400.
designerListOfViews.get("bearbeiten").vw.setLeft((int)((0.7*currentWidth)));designerListOfViews.get("bearbeiten").vw.setWidth((int)(((0.85*currentWidth)-(0.7*currentWidth))));
designerListOfViews.get("run").vw.setLeft((int)((0.85*currentWidth)));designerListOfViews.get("run").vw.setWidth((int)(((1.0*currentWidth)-(0.85*currentWidth))));




}}
