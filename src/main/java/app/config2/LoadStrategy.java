/*
 * Describes how an ad unit loads its line items: how many at once, by which priority rule and in
 * which mode, parsed from the unit's mediation JSON. Missing or unknown values fall back to one at
 * a time, TIME priority and SERIAL mode, so LoadStrategy.fromJson(null) and new LoadStrategy()
 * give the same result.
 */
package app.config2;

import org.json.JSONObject;

public class LoadStrategy {

    public int parallelCount = 1;
    public Priority priority = Priority.TIME;
    public LoadMode loadMode = LoadMode.SERIAL;

    public static LoadStrategy fromJson(JSONObject jsonObject) {
        LoadStrategy loadStrategy = new LoadStrategy();

        if (jsonObject != null) {
            // A missing priority or load_mode gives optInt's 0, which the enum mappers turn into
            // TIME and SERIAL.
            loadStrategy.parallelCount = jsonObject.optInt("parallel_count", 1);

            loadStrategy.priority = Priority.fromValue(jsonObject.optInt("priority"));

            loadStrategy.loadMode = LoadMode.fromValue(jsonObject.optInt("load_mode"));
        }

        return loadStrategy;
    }

    public Priority getPriority() {
        return priority;
    }

    public LoadMode getLoadMode() {
        return loadMode;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = false;
        if (other != null && other.getClass() == LoadStrategy.class) {
            LoadStrategy other1 = (LoadStrategy) other;
            equal = this.parallelCount == other1.parallelCount && this.priority.getValue() == other1.priority.getValue()
                    && this.loadMode == other1.loadMode;
        }

        return equal;
    }

    @Override
    public String toString() {
        return "loadMode is " + loadMode.name() + ", " +
                "parallelCount is " + parallelCount + ", " +
                "priority is " + priority.name();
    }

    public enum Priority {
        TIME(1),
        ECPM(2);

        public int value;

        Priority(int value) {
            this.value = value;
        }

        /**
         * Accepts 1 and 2; any other value, including 0, maps to TIME.
         */
        public static Priority fromValue(int value) {
            switch (value) {
                case 1:
                    return TIME;
                case 2:
                    return ECPM;
                default:
                    return TIME;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum LoadMode {
        SERIAL,
        PARALLEL,
        SHUFFLE;

        /**
         * Maps 1 to 3 onto the modes; 0 and anything else give SERIAL.
         */
        public static LoadMode fromValue(int value) {
            switch (value) {
                case 1:
                    return SERIAL;
                case 2:
                    return PARALLEL;
                case 3:
                    return SHUFFLE;
                default:
                    return SERIAL;
            }
        }

        /**
         * Returns a readable label for each constant; all three constants are covered, so the
         * empty starting value is never returned.
         */
        public String getModeName() {
            String modeName = "";
            switch (this) {
                case SERIAL:
                    modeName = "Serial Mode";
                    break;
                case PARALLEL:
                    modeName = "Parallel Mode";
                    break;
                case SHUFFLE:
                    modeName = "Shuffle Mode";
            }
            return modeName;
        }
    }

    public int getParallelCount() {
        return parallelCount;
    }
}
