/*
 * Fourteen separate string fields, seven for each letter, stand for the week instead of two
 * arrays, so a reader reaches a given entry by choosing the getter by name, for example getG3 or
 * getR3 for the third entry of each set.
 */
package tw.gov.prilerix.GarbageTruck.data.WS;

import java.util.List;

/**
 * getNodeSch2's answer: a point's weekly schedule, G1 to G7 for garbage and R1 to R7 for recycling.
 */
public class getNodeSch {
    /**
     * Gson fills the list from the DATA key; a missing key leaves it null.
     */
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * Field names must match the JSON keys exactly, case included, since Gson ties each key to the
     * field of the same name.
     */
    public static class DATABean {
        private String G1;
        private String G2;
        private String G3;
        private String G4;
        private String G5;
        private String G6;
        private String G7;
        private String R1;
        private String R2;
        private String R3;
        private String R4;
        private String R5;
        private String R6;
        private String R7;

        public String getG1() {
            return G1;
        }

        public String getG2() {
            return G2;
        }

        public String getG3() {
            return G3;
        }

        public String getG4() {
            return G4;
        }

        public String getG5() {
            return G5;
        }

        public String getG6() {
            return G6;
        }

        public String getG7() {
            return G7;
        }

        public String getR1() {
            return R1;
        }

        public String getR2() {
            return R2;
        }

        public String getR3() {
            return R3;
        }

        public String getR4() {
            return R4;
        }

        public String getR5() {
            return R5;
        }

        public String getR6() {
            return R6;
        }

        public String getR7() {
            return R7;
        }
    }
}
