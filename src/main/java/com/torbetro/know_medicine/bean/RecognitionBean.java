/*
 * One recognition result from the server, serializable so it can be passed as a whole.
 */
package com.torbetro.know_medicine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @ description 识别结果的bean类
 */

public class RecognitionBean implements Serializable {

    public List<String> slider;
    public String model;
    public String py_name;
    public String drug_name;//药的名称
    public String content;
    public float similarity_degree;

    /**
     * Position in the parsed result list, set by the detail presenter.
     */
    public int index;

}
