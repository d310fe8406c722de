/*
 * Groups two text fields with an Android ImageView in one holder.
 */
package com.dalrivex.fiftyrabbanas.bean;

import android.widget.ImageView;

public class DetailBean
{
    public String transcription;
    public String transaltion;
    public ImageView imageDesc;
}
