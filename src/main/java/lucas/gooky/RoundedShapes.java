/*
 * Builds a filled rounded rectangle drawable in a parsed color string.
 */
package lucas.gooky;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

public class RoundedShapes {
    
    protected static ShapeDrawable createRoundedShape(float cornerRadius, String color){
	 
	// Eight equal radii, x and y for each corner, round every corner alike; parseColor throws
	// IllegalArgumentException on a color string it cannot read.
	float[] radius={cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius};
	 
	ShapeDrawable sd=new ShapeDrawable(new RoundRectShape(radius, null, null));
	 
	sd.getPaint().setColor(Color.parseColor(color));
	   
	return sd;
    }
}
