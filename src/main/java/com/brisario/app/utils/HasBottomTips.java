/*
 * Contract for items shown as bottom tips; image URL and video mapper default to empty strings.
 */
package com.brisario.app.utils;

public interface HasBottomTips {

    String getTipName();

    default String getImgUrl() {
        return "";
    }

    default String getVideoMapper() {
        return "";
    }

    String getGrades();


    String getScheduleId();

}
