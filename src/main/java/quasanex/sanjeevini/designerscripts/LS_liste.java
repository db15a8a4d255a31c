/*
 * Builds a list screen in horizontal bands of currentHeight: a header with an icon and
 * "labeltermine" above a thin bar at 15%, a row of sort and quick buttons from 15% to 25%,
 * "gliederung" below them down to 90%, and a bottom row of four buttons. Most sizes are fractions
 * of the current width and height, while a few gaps are fixed amounts times scale. Some lines read
 * geometry set earlier, so the order of the statements matters.
 */
package quasanex.sanjeevini.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_liste {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> designerListOfViews, int currentWidth, int currentHeight, float scale) {
	
			LayoutBuilder.setScaleRate(0.3);
			
			
			LayoutBuilder.setScaleRate(0.5);
			LayoutBuilder.scaleAll(designerListOfViews);
			
// The icon's bottom edge stops at the bar below it: with currentHeight 1000 and scale 2 its height
// is 150 minus 4 minus 40, about 106.
designerListOfViews.get("imageview1").vw.setLeft((int)((10.0)*scale));designerListOfViews.get("imageview1").vw.setWidth((int)(((60.0)-(10.0))*scale));designerListOfViews.get("imageview1").vw.setTop((int)((20)*scale));designerListOfViews.get("imageview1").vw.setHeight((int)(((0.15*currentHeight-(2.0*scale))-((20.0)*scale))));
designerListOfViews.get("labeltermine").vw.setLeft((int)((0.21*currentWidth)));designerListOfViews.get("labeltermine").vw.setWidth((int)(((0.99*currentWidth)-(0.21*currentWidth))));designerListOfViews.get("labeltermine").vw.setTop((int)((0.01*currentHeight)));designerListOfViews.get("labeltermine").vw.setHeight((int)(((0.14*currentHeight)-(0.01*currentHeight))));
// The bar ends at 15% of the height and is about 2 times scale tall, for example about 4 pixels
// when scale is 2.
designerListOfViews.get("dickelinie").vw.setLeft((int)((0.0+0)));designerListOfViews.get("dickelinie").vw.setWidth((int)(((1.0*currentWidth)-(0.0+0))));designerListOfViews.get("dickelinie").vw.setTop((int)((0.15*currentHeight)-(2.0*scale)));designerListOfViews.get("dickelinie").vw.setHeight((int)(((0.15*currentHeight)-((0.15*currentHeight)-(2.0*scale)))));
// The sort and quick buttons all share the band from 15% to 25% of currentHeight.
designerListOfViews.get("sortorder").vw.setLeft((int)((0.0+0)));designerListOfViews.get("sortorder").vw.setWidth((int)(((0.2*currentWidth)-(0.0+0))));designerListOfViews.get("sortorder").vw.setTop((int)((0.15*currentHeight)));designerListOfViews.get("sortorder").vw.setHeight((int)(((0.25*currentHeight)-(0.15*currentHeight))));
designerListOfViews.get("quickjoker").vw.setLeft((int)((0.3*currentWidth)));designerListOfViews.get("quickjoker").vw.setWidth((int)(((0.45*currentWidth)-(0.3*currentWidth))));designerListOfViews.get("quickjoker").vw.setTop((int)((0.15*currentHeight)));designerListOfViews.get("quickjoker").vw.setHeight((int)(((0.25*currentHeight)-(0.15*currentHeight))));
designerListOfViews.get("quickbody").vw.setLeft((int)((0.55*currentWidth)));designerListOfViews.get("quickbody").vw.setWidth((int)(((0.7*currentWidth)-(0.55*currentWidth))));designerListOfViews.get("quickbody").vw.setTop((int)((0.15*currentHeight)));designerListOfViews.get("quickbody").vw.setHeight((int)(((0.25*currentHeight)-(0.15*currentHeight))));
designerListOfViews.get("quickneutral").vw.setLeft((int)((0.8*currentWidth)));designerListOfViews.get("quickneutral").vw.setWidth((int)(((0.95*currentWidth)-(0.8*currentWidth))));designerListOfViews.get("quickneutral").vw.setTop((int)((0.15*currentHeight)));designerListOfViews.get("quickneutral").vw.setHeight((int)(((0.25*currentHeight)-(0.15*currentHeight))));
// Sets the same left as the line above, so quickbody's position does not change.
designerListOfViews.get("quickbody").vw.setLeft((int)((0.55*currentWidth)));
// Right-aligns quickneutral with a margin of 5 times scale, using the width set two lines up, so
// that width must be assigned first. At width 400 and scale 2 the width is about 60 and the left
// about 330.
designerListOfViews.get("quickneutral").vw.setLeft((int)(((1*currentWidth)-(5*scale))-designerListOfViews.get("quickneutral").vw.getWidth()));
// Starts 5 times scale below the bottom of sortorder and ends at 90% of the height. With sortorder
// top 150, height 100, scale 2 and currentHeight 1000, the top is 260 and the height 640.
designerListOfViews.get("gliederung").vw.setLeft((int)((0.0+0)));designerListOfViews.get("gliederung").vw.setWidth((int)(((1.0*currentWidth)-(0.0+0))));designerListOfViews.get("gliederung").vw.setTop((int)((0.0+((designerListOfViews.get("sortorder").vw.getTop()+designerListOfViews.get("sortorder").vw.getHeight())+(5.0*scale)))));designerListOfViews.get("gliederung").vw.setHeight((int)(((0.9*currentHeight)-(0.0+((designerListOfViews.get("sortorder").vw.getTop()+designerListOfViews.get("sortorder").vw.getHeight())+(5.0*scale))))));
// The bottom row covers the last 10% of the height: ilist spans 0–20%, isuche 20–30%, iconfig
// 70–90% and menu 90–100% of the width.
designerListOfViews.get("menu").vw.setLeft((int)((0.9*currentWidth)));designerListOfViews.get("menu").vw.setWidth((int)(((1.0*currentWidth)-(0.9*currentWidth))));designerListOfViews.get("menu").vw.setTop((int)((0.9*currentHeight)));designerListOfViews.get("menu").vw.setHeight((int)(((1.0*currentHeight)-(0.9*currentHeight))));
designerListOfViews.get("isuche").vw.setLeft((int)((0.2*currentWidth)));designerListOfViews.get("isuche").vw.setWidth((int)(((0.3*currentWidth)-(0.2*currentWidth))));designerListOfViews.get("isuche").vw.setTop((int)((0.9*currentHeight)));designerListOfViews.get("isuche").vw.setHeight((int)(((1.0*currentHeight)-(0.9*currentHeight))));
designerListOfViews.get("ilist").vw.setLeft((int)((0.0*currentWidth)));designerListOfViews.get("ilist").vw.setWidth((int)(((0.2*currentWidth)-(0.0*currentWidth))));designerListOfViews.get("ilist").vw.setTop((int)((0.9*currentHeight)));designerListOfViews.get("ilist").vw.setHeight((int)(((1.0*currentHeight)-(0.9*currentHeight))));
designerListOfViews.get("iconfig").vw.setLeft((int)((0.7*currentWidth)));designerListOfViews.get("iconfig").vw.setWidth((int)(((0.9*currentWidth)-(0.7*currentWidth))));designerListOfViews.get("iconfig").vw.setTop((int)((0.9*currentHeight)));designerListOfViews.get("iconfig").vw.setHeight((int)(((1.0*currentHeight)-(0.9*currentHeight))));




}}
