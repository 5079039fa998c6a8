// Stand-in for android-gif-drawable's GifDrawable, whose native decoder the JVM can't load: it
// shows the picture that the platform decodes from the stream (a GIF's first frame, unanimated).
package pl.droidsonroids.gif;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {
    public GifDrawable(InputStream stream) throws IOException {
        super(BitmapFactory.decodeStream(stream));
    }
}
