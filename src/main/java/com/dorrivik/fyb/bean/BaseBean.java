/*
 * Subclasses add the payload fields; OkHttpHelper checks result on any parsed answer that extends
 * this class before it calls onSuccess.
 */
package com.dorrivik.fyb.bean;

import java.io.Serializable;

/**
 * The envelope of every backend answer: result "0" is success, resultNote the backend's message.
 */
public class BaseBean implements Serializable {

    public String result;
    public String resultNote;

    public String getResult() {
        return result;
    }

    public String getResultNote() {
        return resultNote;
    }
}
