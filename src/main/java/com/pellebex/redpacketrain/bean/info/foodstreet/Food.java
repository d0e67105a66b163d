/*
 * Holds one food item's id, name and image string. The fields are private and have no setters, so
 * outside code can fill them only by reflection.
 */
package com.pellebex.redpacketrain.bean.info.foodstreet;

/**
 * 美食街--美食
 */
public class Food {
    private int consultationStreetFoodId;
    private String foodName;
    private String foodImg;

    public int getConsultationStreetFoodId() {
        return consultationStreetFoodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getFoodImg() {
        return foodImg;
    }
}
