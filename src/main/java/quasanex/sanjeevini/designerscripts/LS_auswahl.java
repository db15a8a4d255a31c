/*
 * Lays out a screen with a full-width "sichern" view at the top and "scrollview1" filling all
 * height below it, after first scaling every designer view.
 */
package quasanex.sanjeevini.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_auswahl {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> designerListOfViews, int currentWidth, int currentHeight, float scale) {
	
			LayoutBuilder.setScaleRate(0.3);
			
			
			LayoutBuilder.setScaleRate(0.5);
			LayoutBuilder.scaleAll(designerListOfViews);
			
// The height of "sichern" is not set here, so it keeps the value scaleAll gave it, and the scroll
// view reads it next.
designerListOfViews.get("sichern").vw.setTop((int)((0.0+0)));designerListOfViews.get("sichern").vw.setLeft((int)((0.0+0)));designerListOfViews.get("sichern").vw.setWidth((int)(((1.0*currentWidth)-(0.0+0))));
designerListOfViews.get("scrollview1").vw.setLeft((int)((0.0+0)));designerListOfViews.get("scrollview1").vw.setWidth((int)(((1.0*currentWidth)-(0.0+0))));
// This must run after sichern is placed. With sichern top 0 and height 100 and currentHeight 1000,
// scrollview1 gets top 100 and height 900.
designerListOfViews.get("scrollview1").vw.setTop((int)((0.0+((designerListOfViews.get("sichern").vw.getTop()+designerListOfViews.get("sichern").vw.getHeight())+0))));designerListOfViews.get("scrollview1").vw.setHeight((int)(((1.0*currentHeight)-(0.0+((designerListOfViews.get("sichern").vw.getTop()+designerListOfViews.get("sichern").vw.getHeight())+0)))));;




}}
