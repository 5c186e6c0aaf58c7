package tw.gov.prilerix.GarbageTruck.data.WS;

/**
 * A truck's route line; LdData is one point of it.
 */
public class GetCarLine {
    public static class LdData {
        /**
         * Kept as the strings sent; Gson fills them by name.
         */
        private String X;
        private String Y;

        public String getX() {
            return X;
        }

        public String getY() {
            return Y;
        }
    }
}
