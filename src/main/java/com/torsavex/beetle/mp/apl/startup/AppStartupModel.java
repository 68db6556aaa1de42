/*
 * Holds one app launch's timing marks, privacy flags, launch component and first activity name,
 * and carries them across a Parcel. The timing fields are plain setters and getters with no
 * ordering checks, so a mark that is never set stays 0. writeToParcel and the Parcel constructor
 * must list the fields in the same order, and the nested StartupComponentName does the same for
 * its two strings. clone gives the snapshot that the tracer reports, so marks set on the live
 * model after that call do not reach a report.
 */
package com.torsavex.beetle.mp.apl.startup;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AppStartupModel implements Parcelable, Cloneable {
    private boolean isCold;
    private boolean isPrivacyAgree;
    private boolean isPrivacyUpdate;

    /**
     * Each timing field holds a millisecond reading supplied by the caller. A field that was never
     * set stays 0. Readers subtract these values from one another to get durations.
     */
    private long processStartTime;
    private long appClassLoadTime;
    private long appAttachStartTime;
    private long appAttachEndTime;
    private long appCreateStartTime;
    private long appCreateEndTime;
    private long mainAttachStartTime;
    private long mainAttachEndTime;
    private long mainCreateStartTime;
    private long mainCreateEndTime;
    private long mainFocusTime;

    /**
     * Null until setLaunchComponent receives a non-null ComponentName, and null again after a
     * later call with null, because each call replaces the earlier value.
     */
    private StartupComponentName launchComponent;
    private String firstActivityName;

    /**
     * Wall-clock milliseconds taken once, at construction. The Parcel constructor and clone carry
     * the stored value over instead of taking a new reading, so a restored or copied model keeps
     * its original creation time.
     */
    private long dataCreateTime;

    public boolean isPrivacyUpdate() {
        return isPrivacyUpdate;
    }

    public AppStartupModel() {
        this.dataCreateTime = System.currentTimeMillis();
    }

    public void setAppAttachEndTime(long appAttachEndTime) {
        this.appAttachEndTime = appAttachEndTime;
    }

    public void setAppAttachStartTime(long appAttachStartTime) {
        this.appAttachStartTime = appAttachStartTime;
    }

    public void setAppClassLoadTime(long appClassLoadTime) {
        this.appClassLoadTime = appClassLoadTime;
    }

    public void setAppCreateEndTime(long appCreateEndTime) {
        this.appCreateEndTime = appCreateEndTime;
    }

    public void setAppCreateStartTime(long appCreateStartTime) {
        this.appCreateStartTime = appCreateStartTime;
    }

    public void setCold(boolean cold) {
        isCold = cold;
    }

    /**
     * Copies only the package and class names into a new StartupComponentName, so the model keeps
     * no reference to the ComponentName passed in. A null argument clears the field.
     */
    public void setLaunchComponent(ComponentName launchComponent) {
        StartupComponentName model = null;
        if (launchComponent != null) {
            model = new StartupComponentName();
            StartupComponentName.setPackageName(model, launchComponent.getPackageName());
            StartupComponentName.setClassName(model, launchComponent.getClassName());
        }
        this.launchComponent = model;
    }

    public void setFirstActivityName(String firstActivityName) {
        this.firstActivityName = firstActivityName;
    }

    public void setMainAttachEndTime(long mainAttachEndTime) {
        this.mainAttachEndTime = mainAttachEndTime;
    }

    public void setMainAttachStartTime(long mainAttachStartTime) {
        this.mainAttachStartTime = mainAttachStartTime;
    }

    public void setMainCreateEndTime(long mainCreateEndTime) {
        this.mainCreateEndTime = mainCreateEndTime;
    }

    public void setMainCreateStartTime(long mainCreateStartTime) {
        this.mainCreateStartTime = mainCreateStartTime;
    }

    public void setMainFocusTime(long mainFocusTime) {
        this.mainFocusTime = mainFocusTime;
    }

    public void setPrivacyAgree(boolean privacyAgree) {
        isPrivacyAgree = privacyAgree;
    }

    public void setPrivacyUpdate(boolean privacyUpdate) {
        isPrivacyUpdate = privacyUpdate;
    }

    public void setProcessStartTime(long processStartTime) {
        this.processStartTime = processStartTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    protected AppStartupModel clone() {
        try {
            // Object.clone copies each field as it is. The copy therefore shares the
            // launchComponent instance with this model, but a later setter call on either model
            // replaces only that model's own field.
            return (AppStartupModel) super.clone();
        } catch (CloneNotSupportedException e) {
            Parcel parcel = Parcel.obtain();
            writeToParcel(parcel, 0);
            return new AppStartupModel(parcel);
        }
    }

    public long getAppAttachEndTime() {
        return appAttachEndTime;
    }

    public long getAppAttachStartTime() {
        return appAttachStartTime;
    }

    public long getAppClassLoadTime() {
        return appClassLoadTime;
    }

    public long getAppCreateEndTime() {
        return appCreateEndTime;
    }

    public long getAppCreateStartTime() {
        return appCreateStartTime;
    }

    public long getDataCreateTime() {
        return dataCreateTime;
    }

    public String getFirstActivityName() {
        return firstActivityName;
    }

    public StartupComponentName getLaunchComponent() {
        return launchComponent;
    }

    public long getMainAttachEndTime() {
        return mainAttachEndTime;
    }

    public long getMainAttachStartTime() {
        return mainAttachStartTime;
    }

    public long getMainCreateEndTime() {
        return mainCreateEndTime;
    }

    public long getMainCreateStartTime() {
        return mainCreateStartTime;
    }

    public long getMainFocusTime() {
        return mainFocusTime;
    }

    /**
     * Writes the three booleans as single bytes (1 for true, 0 for false), then the eleven timing
     * longs, the component holder, the first activity name and dataCreateTime. The Parcel
     * constructor reads them in exactly this order, so adding or moving a field means changing
     * both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.isCold ? 1 : 0));
        dest.writeByte((byte) (this.isPrivacyAgree ? 1 : 0));
        dest.writeByte((byte) (this.isPrivacyUpdate ? 1 : 0));
        dest.writeLong(this.processStartTime);
        dest.writeLong(this.appClassLoadTime);
        dest.writeLong(this.appAttachStartTime);
        dest.writeLong(this.appAttachEndTime);
        dest.writeLong(this.appCreateStartTime);
        dest.writeLong(this.appCreateEndTime);
        dest.writeLong(this.mainAttachStartTime);
        dest.writeLong(this.mainAttachEndTime);
        dest.writeLong(this.mainCreateStartTime);
        dest.writeLong(this.mainCreateEndTime);
        dest.writeLong(this.mainFocusTime);
        dest.writeParcelable(this.launchComponent, flags);
        dest.writeString(this.firstActivityName);
        dest.writeLong(this.dataCreateTime);
    }

    public long getProcessStartTime() {
        return processStartTime;
    }

    public boolean isCold() {
        return isCold;
    }

    public boolean isPrivacyAgree() {
        return isPrivacyAgree;
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. A byte with any nonzero value
     * becomes true.
     */
    protected AppStartupModel(Parcel in) {
        this.isCold = in.readByte() != 0;
        this.isPrivacyAgree = in.readByte() != 0;
        this.isPrivacyUpdate = in.readByte() != 0;
        this.processStartTime = in.readLong();
        this.appClassLoadTime = in.readLong();
        this.appAttachStartTime = in.readLong();
        this.appAttachEndTime = in.readLong();
        this.appCreateStartTime = in.readLong();
        this.appCreateEndTime = in.readLong();
        this.mainAttachStartTime = in.readLong();
        this.mainAttachEndTime = in.readLong();
        this.mainCreateStartTime = in.readLong();
        this.mainCreateEndTime = in.readLong();
        this.mainFocusTime = in.readLong();
        // Uses the app class loader that defines StartupComponentName, so the holder resolves.
        this.launchComponent = in.readParcelable(StartupComponentName.class.getClassLoader());
        this.firstActivityName = in.readString();
        this.dataCreateTime = in.readLong();
    }

    /**
     * The Parcelable contract requires this public static CREATOR. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<AppStartupModel> CREATOR = new Creator<AppStartupModel>() {
        @Override
        public AppStartupModel createFromParcel(Parcel source) {
            return new AppStartupModel(source);
        }

        @Override
        public AppStartupModel[] newArray(int size) {
            return new AppStartupModel[size];
        }
    };

    /**
     * Parcelable holder for a package name and a class name. Code outside this package can only
     * read its fields, because the two static setters are package-private.
     */
    public static class StartupComponentName implements Parcelable {
        private String packageName;
        private String className;

        public StartupComponentName() {
        }

        /**
         * Static and package-private so that setLaunchComponent can fill a new holder. sc must not
         * be null, because it is dereferenced directly.
         */
        static void setClassName(StartupComponentName sc, String className) {
            sc.className = className;
        }

        static void setPackageName(StartupComponentName sc, String packageName) {
            sc.packageName = packageName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getClassName() {
            return className;
        }

        public String getPackageName() {
            return packageName;
        }

        /**
         * Writes packageName and then className. Either may be null, and writeString and
         * readString carry a null through unchanged.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.packageName);
            dest.writeString(this.className);
        }

        /**
         * Reads the two strings in the order writeToParcel wrote them.
         */
        protected StartupComponentName(Parcel in) {
            this.packageName = in.readString();
            this.className = in.readString();
        }

        public static final Creator<StartupComponentName> CREATOR = new Creator<StartupComponentName>() {
            @Override
            public StartupComponentName createFromParcel(Parcel source) {
                return new StartupComponentName(source);
            }

            @Override
            public StartupComponentName[] newArray(int size) {
                return new StartupComponentName[size];
            }
        };
    }

}
