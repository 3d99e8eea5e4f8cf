/*
 * Holds a process-wide time setting in one enum constant: a string that starts as "30min" and a
 * flag that starts as false, both kept in the constant's own fields.
 */
package com.soldavan.bitz;

public enum CommonManager {

    INSTANCE {
        public String time = "30min";
        public boolean isTime = false;

        @Override
        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public String getTime() {
            return time;
        }

        @Override
        public void setIsTime(boolean isTime) {
            this.isTime = isTime;
        }

        @Override
        public boolean getIsTime() {
            return isTime;
        }

        @Override
        public String currentTime() {
            // Returns the same value as getTime.
            return getTime();
        }
    };

    public abstract String currentTime();  //抽象方法

    public abstract void setTime(String time);

    public abstract String getTime();

    public abstract void setIsTime(boolean isTime);

    public abstract boolean getIsTime();

}
