/*
 * Loads the images found in each subfolder of an asset directory into one static map keyed by bare
 * file name. Later code can then get a bitmap by name without reading assets again. The map is
 * created on first use and emptied on every call, so each load replaces the one before it.
 */
package com.jalranix.myfirstwordsarabic.game;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.HashMap;

public class CommonHelper {

    /**
     * Shared by the whole process and null until loadAssetBitmaps first runs.
     */
    public static HashMap<String,Bitmap> sAssets ;

    public static void loadAssetBitmaps(AssetManager am, String dirFrom)
    {
        if(sAssets == null)
            sAssets = new HashMap<>();
        sAssets.clear();
        String[] subFolderList = {};
        try
        {
            // If listing fails, the array stays empty, so the loops below do nothing.
            subFolderList = am.list(dirFrom);
        }catch (IOException ex){ ex.printStackTrace(); }

        if(subFolderList != null)
        {
            for(int i = 0;i < subFolderList.length;i++)
            {
                String folderName = subFolderList[i];
                Log.d("",folderName);
                String[] imagesList = {};
                try
                {
                    imagesList = am.list(dirFrom+"/"+folderName);
                }catch (IOException ex){ ex.printStackTrace(); }

                if(imagesList != null)
                {
                    for(int j=0;j< imagesList.length;j++)
                    {
                        String imageName = imagesList[j];
                        String path = dirFrom+"/"+folderName+"/"+imageName;
                        try {
                            // Any failure while opening or decoding skips only that image and
                            // moves on to the next one.
                            BufferedInputStream bf = new BufferedInputStream(am.open(path));
                            Bitmap bitmap = BitmapFactory.decodeStream(bf);
                            bf.close();
                            // Keyed by file name alone, so when two subfolders hold the same name,
                            // the folder listed later wins.
                            sAssets.put(imageName,bitmap);
                        }catch (Exception ex){}
                    }
                }
            }

        }
    }
}
