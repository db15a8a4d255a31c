/*
 * Only scales every designer view at rate 0.5, which replaces the 0.3 set just before, and no view
 * is moved or resized individually.
 */
package quasanex.sanjeevini.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_reihen {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> designerListOfViews, int currentWidth, int currentHeight, float scale) {
	
			LayoutBuilder.setScaleRate(0.3);
			
			
			LayoutBuilder.setScaleRate(0.5);
			LayoutBuilder.scaleAll(designerListOfViews);
			




}}
