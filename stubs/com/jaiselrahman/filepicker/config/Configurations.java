/*
 * Stand-in for FilePicker's com.jaiselrahman.filepicker.config.Configurations (not served by any
 * registry here): which kinds of file the picker offers, and how many.
 */
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Configurations implements Parcelable {
    private boolean showImages = true, showVideos = true, showAudios, showFiles, singleChoiceMode, skipZeroSizeFiles;

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel in) {
            boolean[] flags = in.createBooleanArray();
            return new Builder().setShowImages(flags[0]).setShowVideos(flags[1]).setShowAudios(flags[2])
                    .setShowFiles(flags[3]).setSingleChoiceMode(flags[4]).setSkipZeroSizeFiles(flags[5]).build();
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    /** The MIME types offered, or null when files of any type are. */
    public String[] getMimeTypes() {
        if (showFiles) return null;
        List<String> types = new ArrayList<>();
        if (showImages) types.add("image/*");
        if (showVideos) types.add("video/*");
        if (showAudios) types.add("audio/*");
        return types.toArray(new String[0]);
    }

    public boolean isSingleChoiceMode() {
        return singleChoiceMode;
    }

    public boolean isSkipZeroSizeFiles() {
        return skipZeroSizeFiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{showImages, showVideos, showAudios, showFiles, singleChoiceMode, skipZeroSizeFiles});
    }

    public static class Builder {
        private final Configurations configurations = new Configurations();

        /** The system document picker needs no storage permission. */
        public Builder setCheckPermission(boolean checkPermission) {
            return this;
        }

        /** The system document picker offers no camera, so no capture is added. */
        public Builder enableImageCapture(boolean enableImageCapture) {
            return this;
        }

        public Builder setShowImages(boolean showImages) {
            configurations.showImages = showImages;
            return this;
        }

        public Builder setShowVideos(boolean showVideos) {
            configurations.showVideos = showVideos;
            return this;
        }

        public Builder setShowAudios(boolean showAudios) {
            configurations.showAudios = showAudios;
            return this;
        }

        public Builder setShowFiles(boolean showFiles) {
            configurations.showFiles = showFiles;
            return this;
        }

        public Builder setSingleChoiceMode(boolean singleChoiceMode) {
            configurations.singleChoiceMode = singleChoiceMode;
            return this;
        }

        public Builder setSkipZeroSizeFiles(boolean skipZeroSizeFiles) {
            configurations.skipZeroSizeFiles = skipZeroSizeFiles;
            return this;
        }

        public Configurations build() {
            return configurations;
        }
    }
}
