package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One exercise entry inside a workout group: its order, its set count, and its run and rest
 * seconds. WorkoutRun reads run and rest from the entry whose exerID equals an exercise's id.
 */
public class WorkoutGroupExer implements Serializable {

    //id del grupo
    @SerializedName(value = "wkg_id")
    private long mWorkGroupID;
    //id del ejercicio
    @SerializedName(value = "ex_id")
    private long mExerID;
    //codigo del ejercicio original
    @SerializedName(value = "codigo")
    private int mID;
    //titulo
    @SerializedName(value = "title")
    private String mTitle;
    //orden de aparicion del ejercicio en el grupo
    @SerializedName(value = "orden")
    private int mOrden;
    //numero de sets del ejercicio
    @SerializedName(value = "sets")
    private int mSets;
    //tiempo de run del ejercicio
    @SerializedName(value = "run")
    private int mRun;
    //tiempo de descanso del ejercicio
    @SerializedName(value = "rest")
    private int mRest;
    //language of this telsit group
    @SerializedName(value = "lang")
    private String mLang;

    /**
     * Gson uses this constructor, and so does WorkoutRun as a fallback when no entry matches. In
     * that case every number is 0 and the strings are null, so run and rest both count as 0.
     */
    public WorkoutGroupExer() {
    }

    public String getLang() {
        return mLang;
    }

    public long getWorkGroupID() {
        return mWorkGroupID;
    }

    public long getExerID() {
        return mExerID;
    }

    public int getOrden() {
        return mOrden;
    }

    public int getSets() {
        return mSets;
    }

    public int getRun() {
        return mRun;
    }

    public int getRest() {
        return mRest;
    }

    public void setWorkGroupID(long id) {
        mWorkGroupID = id;
    }

    public void setExerID(long id) {
        mExerID = id;
    }

    public void setOrden(int id) {
        mOrden = id;
    }

    public void setSets(int id) {
        mSets = id;
    }

    public void setRun(int id) {
        mRun = id;
    }

    public void setRest(int id) {
        mRest = id;
    }

    /**
     * Returns the "codigo" value, not "ex_id". WorkoutRun matches entries to exercises through
     * getExerID, not through this.
     */
    public int getId() {
        return mID;
    }

    public void setId(int ID) {
        mID = ID;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

}
