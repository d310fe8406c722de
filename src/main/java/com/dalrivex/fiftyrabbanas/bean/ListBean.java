/*
 * Carries one entry's text fields, image name, position and integer favourite flag;
 * FavoriteBLL.selectNameDate returns lists of these.
 */
package com.dalrivex.fiftyrabbanas.bean;

public class ListBean {
    public String name;
    public String title;
    public String rabId;
    public String versetNo;
    public String transcription;
    public String transaltion;
    public String imageName;
    public String Notification_txt;

    public int isFav;
    public int position;
}
