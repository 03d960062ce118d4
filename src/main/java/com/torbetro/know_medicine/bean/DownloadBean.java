/*
 * Plain mutable record of one downloaded item, holding its name, a finished flag and a size.
 */
package com.torbetro.know_medicine.bean;

/**
 * @ description 下载的数据 bean
 */

public class DownloadBean {

    public String name;
    public boolean isFinishe = false;
    public long size;

    public DownloadBean(){

    }

    public DownloadBean(String name, boolean isFinishe,long size) {
        this.name = name;
        this.isFinishe = isFinishe;
        this.size = size;
    }
}
