// Stand-in for the IndexBar/SuspensionDecoration library, which no registry serves. It turns no
// Chinese into pinyin: a bean's index letter is the first character of getTarget(): A-Z, else "#".
package com.mcxtzhang.indexlib.IndexBar.bean;

/** A row of an indexed list: getTarget() gives the text it is indexed and sorted by. */
public abstract class BaseIndexPinyinBean {
    private String baseIndexTag;
    private String baseIndexPinyin;

    public abstract String getTarget();

    /** False keeps the bean at the top of the list, unsorted, with the tag it was given. */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** False draws no group header for this bean. */
    public boolean isShowSuspension() {
        return true;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }
}
