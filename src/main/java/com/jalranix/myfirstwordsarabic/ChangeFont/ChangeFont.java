/*
 * Shows five font samples, each drawn in its own typeface loaded from the app's assets, and lets
 * the user pick one as the saved font. onCreate binds the views, applies the typefaces, then reads
 * the saved choice from SessionManager and highlights the matching dot frame. Each sample's touch
 * listener shows a pressed look on down and restores it on up. When the finger lifts inside the
 * sample, the listener stores a value from "1" to "5" and restarts this same activity, so the new
 * onCreate redraws the dots. The back button returns to SettingMenu, and a helper turns a string
 * into a lowercase MD5 hex digest.
 */
package com.jalranix.myfirstwordsarabic.ChangeFont;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalranix.myfirstwordsarabic.R;
import com.jalranix.myfirstwordsarabic.session.SessionManager;
import com.jalranix.myfirstwordsarabic.setting.SettingMenu;
import com.jalranix.myfirstwordsarabic.utils.AcmeTextView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Acts as its own click listener, but onClick only has a case for the back button's id; the five
 * samples react through the touch listeners set up at the end of onCreate.
 */
public class ChangeFont extends Activity implements View.OnClickListener {


	 /**
	  * Back arrow; its click reaches Backpress through onClick.
	  */
	 ImageView back;
	 /**
	  * Tappable containers for the five font samples, numbered to match the saved values "1" to
	  * "5".
	  */
	 FrameLayout style1,style2,style3,style4,style5;
	 /**
	  * Dot frames whose backgrounds mark the saved font: frame N gets the filled dot when the
	  * saved value is N.
	  */
	 FrameLayout frame1,frame2,frame3,frame4,frame5,frame6;
	 /**
	  * Sample texts; each gets its style's typeface in bold and a shadow whose colour changes
	  * while the sample is pressed.
	  */
	 AcmeTextView style1Text,style2Text,style3Text,style4Text,style5Text;
	 TextView styleIcon1,styleIcon2,styleIcon3,styleIcon4,styleIcon5;
	 /**
	  * Reads and writes the saved font choice; it is created partway through onCreate, so the dot
	  * logic and the listeners must run after that line.
	  */
	 SessionManager sessM;

	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Both window calls come before setContentView, because Android rejects a window feature
		 // request once content has been set.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				  WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.font_style);
		
		back=(ImageView)findViewById(R.id.back_btn);
		back.setOnClickListener(this);
		
		style1=(FrameLayout)findViewById(R.id.style1);	
		style2=(FrameLayout)findViewById(R.id.style2);	
		style3=(FrameLayout)findViewById(R.id.style3);	
		style4=(FrameLayout)findViewById(R.id.style4);	
		style5=(FrameLayout)findViewById(R.id.style5);
		
		frame1=(FrameLayout)findViewById(R.id.f_1);	
		frame2=(FrameLayout)findViewById(R.id.f_2);
		frame3=(FrameLayout)findViewById(R.id.f_3);
		frame4=(FrameLayout)findViewById(R.id.f4);
		frame5=(FrameLayout)findViewById(R.id.f5);
		
		style1Text=(AcmeTextView)findViewById(R.id.style1_text);	
		style2Text=(AcmeTextView)findViewById(R.id.style2_text);
		style3Text=(AcmeTextView)findViewById(R.id.style3_text);
		style4Text=(AcmeTextView)findViewById(R.id.style4_text);
		style5Text=(AcmeTextView)findViewById(R.id.style5_text);
		
		styleIcon1=(TextView)findViewById(R.id.style_icon1);	
		styleIcon2=(TextView)findViewById(R.id.style_icon2);
		styleIcon3=(TextView)findViewById(R.id.style_icon3);
		styleIcon4=(TextView)findViewById(R.id.style_icon4);
		styleIcon5=(TextView)findViewById(R.id.style_icon5);
		
		
		// Each typeface is loaded once and applied in bold to both the icon and the sample text of
		// the same style, so pair N always shows font N.
		Typeface iconFont1 = Typeface.createFromAsset(getAssets(), "fonts/A_Nefel_Botan.ttf");
		
		styleIcon1.setTypeface(iconFont1,Typeface.BOLD);
		style1Text.setTypeface(iconFont1,Typeface.BOLD);
		
		Typeface iconFont2 = Typeface.createFromAsset(getAssets(), "fonts/BEsfhnBd.ttf");
		styleIcon2.setTypeface(iconFont2,Typeface.BOLD);
		style2Text.setTypeface(iconFont2,Typeface.BOLD);
		
		Typeface iconFont3 = Typeface.createFromAsset(getAssets(), "fonts/BFarnaz.ttf");
		styleIcon3.setTypeface(iconFont3,Typeface.BOLD);
		style3Text.setTypeface(iconFont3,Typeface.BOLD);
		
		Typeface iconFont4 = Typeface.createFromAsset(getAssets(), "fonts/Nefel-Serek.ttf");
		styleIcon4.setTypeface(iconFont4,Typeface.BOLD);
		style4Text.setTypeface(iconFont4,Typeface.BOLD);
		
		Typeface iconFont5 = Typeface.createFromAsset(getAssets(), "fonts/Aceh Darusalam.ttf");
		styleIcon5.setTypeface(iconFont5,Typeface.BOLD);
		style5Text.setTypeface(iconFont5,Typeface.BOLD);
		// Only style1 is registered for clicks, and onClick has no case for its id, so picking any
		// style happens in the touch listeners below.
		style1.setOnClickListener(this);
		
		sessM=new SessionManager();
		 // Because && binds tighter than ||, this reads as: null, or equal to none of "1" to "5".
		 // Only a value in that set reaches the branches below. Each branch sets exactly one
		 // filled dot and clears the other four, so a stale highlight from the layout never
		 // survives.
		 if (sessM.getFont(getApplicationContext())==null||!sessM.getFont(getApplicationContext()).equals("1")&&!sessM.getFont(getApplicationContext()).equals("2")&&!sessM.getFont(getApplicationContext()).equals("3")&&!sessM.getFont(getApplicationContext()).equals("4")&&!sessM.getFont(getApplicationContext()).equals("5"))
		 {
			 // no known font saved: leave all dots as they are
		 }
		 else if(sessM.getFont(getApplicationContext()).equals("1"))
		 {
			 frame1.setBackgroundResource(R.drawable.game_mode_dot);	
	         frame2.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame3.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame4.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame5.setBackgroundResource(R.drawable.learn_dot_trans);
		 }
		 else if(sessM.getFont(getApplicationContext()).equals("2"))
		 {
			 frame1.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame2.setBackgroundResource(R.drawable.game_mode_dot);	
	         frame3.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame4.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame5.setBackgroundResource(R.drawable.learn_dot_trans);
		 }
		 else if(sessM.getFont(getApplicationContext()).equals("3"))
		 {
			 frame1.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame2.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame3.setBackgroundResource(R.drawable.game_mode_dot);	
	         frame4.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame5.setBackgroundResource(R.drawable.learn_dot_trans);
		 }
		 else if(sessM.getFont(getApplicationContext()).equals("4"))
		 {
			 frame1.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame2.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame3.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame4.setBackgroundResource(R.drawable.game_mode_dot);	
	         frame5.setBackgroundResource(R.drawable.learn_dot_trans);
		 }
		 else if(sessM.getFont(getApplicationContext()).equals("5"))
		 {
			 frame1.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame2.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame3.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame4.setBackgroundResource(R.drawable.learn_dot_trans);	
	         frame5.setBackgroundResource(R.drawable.game_mode_dot);
		 }
		 
         
		 
			 // Touch handler for style 1. It returns true for every event, so it consumes the
			 // whole gesture, moves included; the four handlers below return false for events
			 // other than down and up.
			 style1.setOnTouchListener(new View.OnTouchListener() {
		            @Override
		            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
					public boolean onTouch(View v, MotionEvent event) { 
		            	
		            	// Pressed look: darker button and icon backgrounds and a gray text shadow.
		            	if(event.getAction() == MotionEvent.ACTION_DOWN)
		            	{
		            		 style1.setBackground(getResources().getDrawable(R.drawable.no_repeat_deac_btn));
			                 styleIcon1.setBackground(getResources().getDrawable(R.drawable.font_style_dec_btn));
			                 style1Text.setShadowLayer(2, 2, 5,Color.GRAY);
		            	}

		                else if(event.getAction() == MotionEvent.ACTION_UP)
		                {
		                	 // Restore the resting look first, whether or not this release counts
		                	 // as a selection.
		                	 style1.setBackground(getResources().getDrawable(R.drawable.no_repeat_yellow_btn));
			                 styleIcon1.setBackground(getResources().getDrawable(R.drawable.font_style_btn));
			                 style1Text.setShadowLayer(2, 2, 5,getResources().getColor(R.color.text_shadow));
						// Hit test: getX and getY are relative to this view, so only its width and
						// height matter. Example: left 40 and right 240 give width 200; lifting at
						// x 150 selects, while lifting at x 250 after dragging off does nothing. A
						// release at exactly 0 is excluded by the strict > test.
						int top, left, right, bottom;
						top = style1.getTop();
						left = style1.getLeft();
						right = style1.getRight();
						bottom = style1.getBottom();

						int xPosition = right - left;
						int yPosition = bottom - top;

						float x = event.getX();
						float y = event.getY();

						if ((x > 0) && (x <= xPosition)
								&& (y > 0) && (y <= yPosition)) {

							// Save the choice, then start a fresh copy of this screen and finish
							// the current one, so the new onCreate reads the saved value and moves
							// the dot. overridePendingTransition follows startActivity so the fade
							// replaces the default transition.
							sessM.setFont(ChangeFont.this, "1");
							Intent i = new Intent(ChangeFont.this, ChangeFont.class);
							startActivity(i);
							finish();
							overridePendingTransition(R.anim.fade_in,
									R.anim.fade_out);

						}
		                }
		                return true;
		            }
		        });	
			 
			 // Same pattern as style 1 but saves "2". Returning true on ACTION_DOWN is what keeps
			 // the later ACTION_UP coming to this listener.
			 style2.setOnTouchListener(new View.OnTouchListener() { 
		            @Override
		            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
					public boolean onTouch(View v, MotionEvent event) {
		            	
		            	if(event.getAction() == MotionEvent.ACTION_DOWN)
		            	{
		            		style2.setBackground(getResources().getDrawable(R.drawable.no_repeat_deac_btn));
		                	styleIcon2.setBackground(getResources().getDrawable(R.drawable.font_style_dec_btn));
			                style2Text.setShadowLayer(2, 2, 5,Color.GRAY);
			                return true;
		            	}

		                else if(event.getAction() == MotionEvent.ACTION_UP)
		                {
		                	style2.setBackground(getResources().getDrawable(R.drawable.no_repeat_yellow_btn));
		                	styleIcon2.setBackground(getResources().getDrawable(R.drawable.font_style_btn));
			                style2Text.setShadowLayer(2, 2, 5,getResources().getColor(R.color.text_shadow));
							int top, left, right, bottom;
							top = style2.getTop();
							left = style2.getLeft();
							right = style2.getRight();
							bottom = style2.getBottom();

							int xPosition = right - left;
							int yPosition = bottom - top;

							float x = event.getX();
							float y = event.getY();

							if ((x > 0) && (x <= xPosition)
									&& (y > 0) && (y <= yPosition)) {

								// Saving "2" here is what makes frame2 the filled dot after the
								// restart.
								sessM.setFont(ChangeFont.this, "2");
								Intent i = new Intent(ChangeFont.this, ChangeFont.class);
								startActivity(i);
								finish();
								overridePendingTransition(R.anim.fade_in,
										R.anim.fade_out);

							}
			                // True for any release, inside or outside the sample, so the up event
			                // is consumed either way.
			                return true;
		                }
		                
		              // Other actions, such as moves, return false and are left to the view's own
		              // handling.
		              return false;  
		            }
		        });
			 
			 // Same down/up handling as style 2; a release inside the sample saves "3" and
			 // restarts the screen.
			 style3.setOnTouchListener(new View.OnTouchListener() { 
		            @Override
		            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
					public boolean onTouch(View v, MotionEvent event) {
		            	
		            	if(event.getAction() == MotionEvent.ACTION_DOWN)
		            	{
		            		style3.setBackground(getResources().getDrawable(R.drawable.no_repeat_deac_btn));
		                	styleIcon3.setBackground(getResources().getDrawable(R.drawable.font_style_dec_btn));
		                	style3Text.setShadowLayer(2, 2, 5,Color.GRAY);
			                return true;
		            	}

		                else if(event.getAction() == MotionEvent.ACTION_UP)
		                {
		                	style3.setBackground(getResources().getDrawable(R.drawable.no_repeat_yellow_btn));
		                	styleIcon3.setBackground(getResources().getDrawable(R.drawable.font_style_btn));
		                	style3Text.setShadowLayer(2, 2, 5,getResources().getColor(R.color.text_shadow));
							int top, left, right, bottom;
							top = style3.getTop();
							left = style3.getLeft();
							right = style3.getRight();
							bottom = style3.getBottom();

							int xPosition = right - left;
							int yPosition = bottom - top;

							float x = event.getX();
							float y = event.getY();

							if ((x > 0) && (x <= xPosition)
									&& (y > 0) && (y <= yPosition)) {

								sessM.setFont(ChangeFont.this, "3");
								Intent i = new Intent(ChangeFont.this, ChangeFont.class);
								startActivity(i);
								finish();
								overridePendingTransition(R.anim.fade_in,
										R.anim.fade_out);

							}
			                return true;
		                }
		                
		              return false;  
		            }
		        });	
			 
			 // Same down/up handling as style 2; a release inside the sample saves "4".
			 style4.setOnTouchListener(new View.OnTouchListener() {  
		          @Override
		          @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
					public boolean onTouch(View v, MotionEvent event) {
		            	
		            	if(event.getAction() == MotionEvent.ACTION_DOWN)
		            	{
		            		style4.setBackground(getResources().getDrawable(R.drawable.no_repeat_deac_btn));
		                	styleIcon4.setBackground(getResources().getDrawable(R.drawable.font_style_dec_btn));
		                	style4Text.setShadowLayer(2, 2, 5,Color.GRAY);
			                return true;
		            	}

		                else if(event.getAction() == MotionEvent.ACTION_UP)
		                {
		                	style4.setBackground(getResources().getDrawable(R.drawable.no_repeat_yellow_btn));
		                	styleIcon4.setBackground(getResources().getDrawable(R.drawable.font_style_btn));
		                	style4Text.setShadowLayer(2, 2, 5,getResources().getColor(R.color.text_shadow));
							int top, left, right, bottom;
							top = style4.getTop();
							left = style4.getLeft();
							right = style4.getRight();
							bottom = style4.getBottom();

							int xPosition = right - left;
							int yPosition = bottom - top;

							float x = event.getX();
							float y = event.getY();

							if ((x > 0) && (x <= xPosition)
									&& (y > 0) && (y <= yPosition)) {

								sessM.setFont(ChangeFont.this, "4");
								Intent i = new Intent(ChangeFont.this, ChangeFont.class);
								startActivity(i);
								finish();
								overridePendingTransition(R.anim.fade_in,
										R.anim.fade_out);

							}
			                return true;
		                }
		                
		              return false;  
		            }
		        });	
			 
			 // Same down/up handling as style 2; a release inside the sample saves "5".
			 style5.setOnTouchListener(new View.OnTouchListener() {  
		            @Override
		            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
					public boolean onTouch(View v, MotionEvent event) {
		            	
		            	if(event.getAction() == MotionEvent.ACTION_DOWN)
		            	{
		            		style5.setBackground(getResources().getDrawable(R.drawable.no_repeat_deac_btn));
		                	styleIcon5.setBackground(getResources().getDrawable(R.drawable.font_style_dec_btn));
		                	style5Text.setShadowLayer(2, 2, 5,Color.GRAY);
			                return true;
		            	}

		                else if(event.getAction() == MotionEvent.ACTION_UP)
		                {
		                	style5.setBackground(getResources().getDrawable(R.drawable.no_repeat_yellow_btn));
		                	styleIcon5.setBackground(getResources().getDrawable(R.drawable.font_style_btn));
		                	style5Text.setShadowLayer(2, 2, 5,getResources().getColor(R.color.text_shadow));
							int top, left, right, bottom;
							top = style5.getTop();
							left = style5.getLeft();
							right = style5.getRight();
							bottom = style5.getBottom();

							int xPosition = right - left;
							int yPosition = bottom - top;

							float x = event.getX();
							float y = event.getY();

							if ((x > 0) && (x <= xPosition)
									&& (y > 0) && (y <= yPosition)) {

								sessM.setFont(ChangeFont.this, "5");
								Intent i = new Intent(ChangeFont.this, ChangeFont.class);
								startActivity(i);
								finish();
								overridePendingTransition(R.anim.fade_in,
										R.anim.fade_out);

							}
			                return true;
		                }
		                
		              return false;  
		            }
		        });	
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button's id is handled; any other view routed here, such as style1, falls
		// through and does nothing.
		switch (v.getId()) 
        {
            case R.id.back_btn:
            	Backpress();
                   break;

        }	
	}
	
	/**
	 * Goes back by starting SettingMenu explicitly with a slide-right animation and then finishing
	 * this screen, so this screen does not stay on the back stack.
	 */
	protected void Backpress()
	{
		   Intent intent = new Intent(this,SettingMenu.class);
		   startActivity(intent);
		   overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
		   finish();
	}
	
	/**
	 * Returns the MD5 digest of s as 32 lowercase hex characters. A null s throws before any
	 * hashing starts.
	 */
	public String md5(final String s)
    {
      final String MD5 = "MD5";
      try
      {
        // Create MD5 Hash
        MessageDigest digest = java.security.MessageDigest
                .getInstance(MD5);
        // getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        digest.update(s.getBytes());
        byte messageDigest[] = digest.digest();
  
        // Create Hex String (two digits per byte)
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < messageDigest.length; i++)
        {
          // The 0xFF mask turns negative bytes into 0 to 255 first. Example: bytes 0x0A, 0xFF give
          // "0aff", so the result is always 32 characters.
          hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
        }
        return hexString.toString();
  
      }
      catch (NoSuchAlgorithmException e)
      {
        e.printStackTrace();
      }
      // Reached only when the MD5 algorithm is unavailable; the stack trace is printed and an
      // empty string is returned instead of a digest.
      return "";
    }
}
