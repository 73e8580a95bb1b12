import static org.junit.Assert.assertEquals;

import java.awt.Color;

import org.junit.Test;

/**
 * The colouring rules of DisplayMatrix, step by step in the Start button's order.
 */
public class DisplayMatrixTest {

    @Test
    public void startStateForEvenAndOddSizes() {
        for (int size : new int[] {12, 13}) {
            DisplayMatrix dm = new DisplayMatrix(size, 5);
            for (int i = 0; i < size; i++)
                for (int j = 0; j < size; j++)
                    assertEquals(size + ": (" + i + ", " + j + ")", startColor(size, i, j), dm.getColor(i, j));
        }
    }


    @Test
    public void evenSweepColorsEachStep() {
        checkSweep(12);
    }


    @Test
    public void oddSweepColorsEachStepAndRotationsBlue() {
        checkSweep(13);
    }


    /**
     * Colour of (i, j) before the sweep: the corner 2 x 2 blocks PURPLE1,
     * for odd sizes the centre row and column DARK_GRAY, the rest LIGHT_GRAY.
     */
    private static Color startColor(int size, int i, int j) {
        if ((i < 2 || i >= size - 2) && (j < 2 || j >= size - 2))
            return DisplayMatrix.PURPLE1;
        int c = (size - 1) / 2;
        if (size % 2 == 1 && (i == c || j == c))
            return DisplayMatrix.DARK_GRAY;
        return DisplayMatrix.LIGHT_GRAY;
    }


    /**
     * Entries whose row and column are both among the indices or their mirrors.
     */
    private static boolean[][] mirrored(int size, int a, int b) {
        // For colorDModd the column is the centre, which is its own mirror, so only nine distinct
        // entries are set: size 13 with (0, 6) gives indices 0, 6, 12, 6. colorDM(0, 1) at size 12
        // gives 0, 1, 11, 10, sixteen entries.
        int[] idx = {a, b, size - 1 - a, size - 1 - b};
        boolean[][] m = new boolean[size][size];
        for (int x : idx)
            for (int y : idx)
                m[x][y] = true;
        return m;
    }


    /**
     * Runs the sweep as the Start button does. After each colorDM(i, j) its
     * sixteen mirrored entries are PURPLE1, after each colorDModd(i, centre)
     * its entries are BLUE; those of earlier steps are PURPLE2, the rest as at the start.
     */
    private static void checkSweep(int size) {
        DisplayMatrix dm = new DisplayMatrix(size, 5);
        // Seeded with the corner blocks, which are exactly the entries of the first step,
        // colorDM(0, 1).
        boolean[][] swept = mirrored(size, 0, 1);
        int c = (size - 1) / 2;
        for (int i = 0; i < size / 2; i++) {
            // j starts past i, yet the diagonal entries (i, i) are still covered as mirrors of
            // each pair.
            for (int j = i + 1; j < size / 2; j++) {
                dm.colorDM(i, j);
                check(dm, "colorDM(" + i + ", " + j + ")", swept, mirrored(size, i, j), DisplayMatrix.PURPLE1);
            }
            if (size % 2 == 1) {
                dm.colorDModd(i, c);
                check(dm, "colorDModd(" + i + ", " + c + ")", swept, mirrored(size, i, c), DisplayMatrix.BLUE);
            }
        }
    }


    private static void check(DisplayMatrix dm, String step, boolean[][] swept, boolean[][] current, Color color) {
        int size = dm.getSize();
        for (int x = 0; x < size; x++)
            for (int y = 0; y < size; y++) {
                Color expected = current[x][y] ? color
                    : swept[x][y] ? DisplayMatrix.PURPLE2 : startColor(size, x, y);
                assertEquals(step + ": (" + x + ", " + y + ")", expected, dm.getColor(x, y));
                // Marking after the comparison makes this step's entries count as earlier ones for
                // the next check.
                swept[x][y] |= current[x][y];
            }
    }
}
