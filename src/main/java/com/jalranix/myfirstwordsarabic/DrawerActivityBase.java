package com.jalranix.myfirstwordsarabic;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base activity for screens that place their content inside mContainerLayout; subclasses set that
 * field.
 */
public class DrawerActivityBase extends AppCompatActivity implements View.OnClickListener {

	
	
	protected FrameLayout mContainerLayout;
	
	protected Resources res;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateView();
	}

	@Override
	public void onClick(View v) {
		
	
		
		
	}
	
	
	/**
	 * Here we inflate any children views of our Parent view into our mContainerLayout.
	 * @param containerView
	 */
	public void inflateContainer(View containerView) {
		
		
		mContainerLayout.addView(containerView);
		
		
	}
	
	/**
	 * Caches the activity's resources.
	 */
	
	private void inflateView() {
		

		res = getResources();
		
		
		
	}
	
	
	
	

}
