/*
 * Shows each string of an array as a list row, setting its text, size, color and typeface on every
 * bind from static settings read off MainActivity. Rows are inflated from paska_layout only when
 * no recycled view is passed in, and each row's label is cached in a holder stored as the view's
 * tag.
 */
package zalneza.paska;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

// Используем собственный Адаптер что бы сичку размером шрифта задавать
public class PaskaAdapter extends ArrayAdapter<String> {
	private final Activity context;
	private final String[] names;
	
	public PaskaAdapter(Activity context, String[] names){
		super(context, R.layout.paska_layout, names);
		this.context = context;
		this.names = names;
	}
	
	@Override
	public View getView(int position, View convert, ViewGroup parent) {
		View PaskaView = convert;
		PaskaClass Paska; 
		// A null convert view means there is no recycled row, so one is inflated and given a
		// holder; recycled rows reuse the holder from their tag.
		if (PaskaView == null){
			LayoutInflater inflater = context.getLayoutInflater();
			PaskaView = inflater.inflate(R.layout.paska_layout, parent, false);
			Paska = new PaskaClass();
			Paska.textView = PaskaView.findViewById(R.id.paskalabel);
			PaskaView.setTag(Paska);
		}else{
				 Paska = (PaskaClass)PaskaView.getTag();
		}
		Paska.textView.setText(names[position]);
		Paska.textView.setTextSize(MainActivity.FontSize);
		// Both branches set a color because a recycled row may still be red from an earlier entry
		// that contained "ПАСХА".
		if ( names[position].indexOf("ПАСХА") >=0 ) {
			Paska.textView.setTextColor(Color.RED);
		} else {
			Paska.textView.setTextColor(Color.BLACK);
		}
		// Values outside 0 to 3 leave the typeface unchanged, so a recycled row keeps whatever
		// typeface it was last given.
		switch (MainActivity.FontFace ){
		case 0 : Paska.textView.setTypeface(MainActivity.Slavonic, MainActivity.FontStyle);
		         break;
		case 1 : Paska.textView.setTypeface(Typeface.MONOSPACE, MainActivity.FontStyle);
		         break;
		case 2 : Paska.textView.setTypeface(Typeface.SANS_SERIF, MainActivity.FontStyle);
		         break;
		case 3 : Paska.textView.setTypeface(Typeface.SERIF, MainActivity.FontStyle);
		         break;
		default: break;
		}
		return PaskaView;
	}
	
	static class PaskaClass {
		public TextView textView;
	}

}
