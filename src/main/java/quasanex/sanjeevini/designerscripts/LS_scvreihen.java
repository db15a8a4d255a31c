/*
 * Scales every designer view at rate 1.0, set after the earlier 0.3, and no view gets its own
 * position or size.
 */
package quasanex.sanjeevini.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_scvreihen {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> designerListOfViews, int currentWidth, int currentHeight, float scale) {
	
			LayoutBuilder.setScaleRate(0.3);
			
			
			LayoutBuilder.setScaleRate(1.0);
			LayoutBuilder.scaleAll(designerListOfViews);
			




}}
