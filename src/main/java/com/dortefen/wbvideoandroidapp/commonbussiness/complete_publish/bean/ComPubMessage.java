/*
 * Carries what the compose page hands to the publish page about one composed video: file paths,
 * title, output size, volumes, display mode, the composition JSON text, the codec type and a music
 * list. Gson reads and writes the fields under their SerializedName keys. The same fields travel
 * through a Parcel, where writeToParcel and the Parcel constructor must write and read them in
 * exactly the same order. CREATOR is the hook Android uses to rebuild the object on the receiving
 * side.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenvelor.editor.EditorCodecManager;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 视频合成页面，发布页面传递信息的bean
 */
public class ComPubMessage implements Parcelable {


    /**
     * 封面地址
     */
    @SerializedName("coverPath")
    private String coverPath;
    /**
     * 贴图信息地址
     */
    @SerializedName("stickerPath")
    private String stickerPath;
    /**
     * gif贴图地址
     */
    @SerializedName("gifPath")
    private String gifPath;
    /**
     * 输出地址
     */
    @SerializedName("outputPath")
    private String outputPath;
    /**
     * 标题
     */
    @SerializedName("title")
    private String title;
    /**
     * 合成的宽
     */
    @SerializedName("completeWidth")
    private int completeWidth;
    /**
     * 合成的高
     */
    @SerializedName("completeHeight")
    private int completeHeight;
    /**
     * 视频音量
     */
    @SerializedName("videoVolume")
    private float videoVolume;
    /**
     * 音乐音量
     */
    @SerializedName("musicVolume")
    private float musicVolume;
    /**
     * 视频区域显示模式
     */
    @SerializedName("displayMode")
    private int displayMode;
    /**
     * 合成的视频json
     */
    @SerializedName("jsonObject")
    private String jsonObject;
    /**
     * 合成的版本
     */
    @SerializedName("codecType")
    private EditorCodecManager.CodecType codecType;
    // 录制页面用到的音乐列表
    @SerializedName("record_music_list")
    private List<String> record_musicList;

    /**
     * Stores every argument as given and checks nothing. The list is kept by reference, so later
     * changes to the caller's list show through this object.
     */
    public ComPubMessage(String coverPath, String stickerPath, String gifPath, String outputPath, String title,
                         int completeWidth, int completeHeight, float videoVolume, float musicVolume, int displayMode,
                         String jsonObject, EditorCodecManager.CodecType codecType, List<String> record_musicList) {
        this.coverPath = coverPath;
        this.stickerPath = stickerPath;
        this.gifPath = gifPath;
        this.outputPath = outputPath;
        this.title = title;
        this.completeWidth = completeWidth;
        this.completeHeight = completeHeight;
        this.videoVolume = videoVolume;
        this.musicVolume = musicVolume;
        this.displayMode = displayMode;
        this.jsonObject = jsonObject;
        this.codecType = codecType;
        this.record_musicList = record_musicList;
    }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel. Each read must line up with the
     * write at the same position, so adding or moving a field means changing both methods
     * together. Example: the sixth value read is completeWidth because writeToParcel writes it
     * sixth, after the five strings.
     */
    public ComPubMessage(Parcel in) {
        coverPath = in.readString();
        stickerPath = in.readString();
        gifPath = in.readString();
        outputPath = in.readString();
        title = in.readString();
        completeWidth = in.readInt();
        completeHeight = in.readInt();
        videoVolume = in.readFloat();
        musicVolume = in.readFloat();
        displayMode = in.readInt();
        jsonObject = in.readString();
        // The codec type travels as its enum ordinal. A -1 or any number outside the current
        // constants leaves codecType null instead of throwing. Example: with three constants, 2
        // maps to the third one and 3 leaves null.
        int codecType = in.readInt();
        if (codecType >= 0 && codecType < EditorCodecManager.CodecType.values().length) {
            this.codecType = EditorCodecManager.CodecType.values()[codecType];
        }
        // In a freshly built object the field is always null here, so an empty list is created for
        // readList to fill. The result is never null, even when nothing is added to it.
        if (record_musicList == null) {
            record_musicList = new ArrayList<>();
        }
        // readList appends into the list it is given, which is why the list must exist first.
        // String's class loader is used because the elements are declared as strings.
        in.readList(record_musicList, String.class.getClassLoader());
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getGifPath() {
        return gifPath;
    }

    public void setGifPath(String gifPath) {
        this.gifPath = gifPath;
    }

    public String getStickerPath() {
        return stickerPath;
    }

    public void setStickerPath(String stickerPath) {
        this.stickerPath = stickerPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCompleteWidth() {
        return completeWidth;
    }

    public void setCompleteWidth(int completeWidth) {
        this.completeWidth = completeWidth;
    }

    public int getCompleteHeight() {
        return completeHeight;
    }

    public void setCompleteHeight(int completeHeight) {
        this.completeHeight = completeHeight;
    }

    public float getVideoVolume() {
        return videoVolume;
    }

    public void setVideoVolume(float videoVolume) {
        this.videoVolume = videoVolume;
    }

    public float getMusicVolume() {
        return musicVolume;
    }

    public void setMusicVolume(float musicVolume) {
        this.musicVolume = musicVolume;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public String getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(String jsonObject) {
        this.jsonObject = jsonObject;
    }

    public EditorCodecManager.CodecType getCodecType() {
        return codecType;
    }

    public void setCodecType(EditorCodecManager.CodecType codecType) {
        this.codecType = codecType;
    }

    public List<String> getRecord_musicList() {
        return record_musicList;
    }

    public void setRecord_musicList(List<String> record_musicList) {
        this.record_musicList = record_musicList;
    }

    /**
     * Returns the same CREATOR instance that Android's Parcelable handling looks up by its field
     * name.
     */
    public static Creator<ComPubMessage> getCREATOR() {
        return CREATOR;
    }

    @Override
    public String toString() {
        // Prints every field, including the full composition JSON, so the text can be long.
        return "ComPubMessage{" +
                "coverPath='" + coverPath + '\'' +
                ", stickerPath='" + stickerPath + '\'' +
                ", gifPath='" + gifPath + '\'' +
                ", outputPath='" + outputPath + '\'' +
                ", title='" + title + '\'' +
                ", completeWidth=" + completeWidth +
                ", completeHeight=" + completeHeight +
                ", videoVolume=" + videoVolume +
                ", musicVolume=" + musicVolume +
                ", displayMode=" + displayMode +
                ", jsonObject='" + jsonObject + '\'' +
                ", codecType=" + codecType +
                ", record_musicList=" + record_musicList +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back: five strings, two
        // ints, two floats, an int, a string, the codec ordinal, then the list.
        dest.writeString(coverPath);
        dest.writeString(stickerPath);
        dest.writeString(gifPath);
        dest.writeString(outputPath);
        dest.writeString(title);
        dest.writeInt(completeWidth);
        dest.writeInt(completeHeight);
        dest.writeFloat(videoVolume);
        dest.writeFloat(musicVolume);
        dest.writeInt(displayMode);
        dest.writeString(jsonObject);
        // 无合成版本时写入-1，读取时保持为null
        dest.writeInt(codecType == null ? -1 : codecType.ordinal());
        dest.writeList(record_musicList);
    }

    /**
     * Parcelable requires this public static field named CREATOR. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<ComPubMessage> CREATOR = new Creator<ComPubMessage>() {
        @Override
        public ComPubMessage createFromParcel(Parcel in) {
            return new ComPubMessage(in);
        }

        @Override
        public ComPubMessage[] newArray(int size) {
            return new ComPubMessage[size];
        }
    };
}
