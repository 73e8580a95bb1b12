/*
 * Keeps a square grid of colors that pictures the progress of a sweep over index pairs, and paints
 * each cell together with its mirror images (size-1-r, size-1-c), (r, size-1-c) and (size-1-r, c).
 * The constructor paints the start state, colorDM paints one (endi, endj) step, colorDModd paints
 * a step that brings in the middle row and column of an odd grid, and colorDMall paints the
 * finished state. Steps are expected in sweep order, endi rising and endj rising within each endi,
 * because each call only repaints what earlier calls left and because reachedEnd carries over
 * between calls. Callers read the result cell by cell through getColor.
 */
import java.awt.Color;

public class DisplayMatrix {
    // Colors
    public static final Color PURPLE1 = new Color(128,0,128);
    public static final Color PURPLE2 = new Color(200,128,200);
    public static final Color BLUE = new Color(0,128,192);
    public static final Color LIGHT_GRAY = new Color(178,178,178);
    public static final Color DARK_GRAY = new Color(128,128,128);

    public static final int RAND = 0;
    public static final int SYM = 1;
    public static final int SKEW = 2;
    public static final int PERSKEW = 4;
    public static final int PERSYM = 8;

    private int size;
    private int mapsize;

    /**
     * Set by colorDM once a step reaches endj == size/2 - 1 and never cleared on this instance, so
     * later steps can tell that a full row was already painted; only a new instance starts it
     * false.
     */
    private boolean reachedEnd;

    /**
     * Indexed [row][column], both in 0..size-1; cells hold the shared Color constants above.
     */
    private Color[][] color;        // color values
    private float[][] val;          // actual values (unused)
    /**
     * Has mapsize slots; setColorMap fills the first four.
     */
    private Color[] map;            // color map


    /**
     * Initializes display matrix.
     *
     * @param s # rows in matrix (= # cols in matrix)
     * @param ms # colors in color map
     */
    public DisplayMatrix(int s, int ms) {
        size = s;
        mapsize = ms;
        // initDM sizes every array from size and mapsize, so it must run after both are stored.
        initDM();
    }


    public int getSize() {
        return size;
    }


    /**
     * Expects 0 <= i, j < size; other indexes throw ArrayIndexOutOfBoundsException.
     */
    public Color getColor(int i, int j) {
        return color[i][j];
    }


    /**
     * Final frame of a sweep: every cell, including the dark middle line of an odd grid, becomes
     * PURPLE2.
     */
    public void colorDMall() {
        for (int i = 0; i < size; i++)
            for (int j = 0; j < size; j++)
                color[i][j] = PURPLE2;
    }


    /**
     * Paints the step that joins row and column endi to the middle line of an odd grid; callers
     * pass endj = (size - 1) / 2. It clears earlier steps as colorDM does, then marks the diagonal
     * cell of endi, its mirrors, the middle-line cells of endi and the center BLUE. Example, size
     * 13 and endi 0: the middle index is 6, so (0,0), (12,12), (0,12), (12,0), (0,6), (6,0),
     * (12,6), (6,12) and (6,6) end BLUE.
     */
    public void colorDModd(int endi, int endj) {

        // Repaints PURPLE2 the diagonal cell, row and column of every finished i below endi inside
        // the quarter blocks (j below size/2), in all four quadrants, which clears the marks left
        // by earlier rows.
        if (endi > 0)
            for (int i = 0; i < endi; i++)
                for (int j = i + 1; j < size / 2; j++) {
                    color[i][i] = PURPLE2;
                    color[i][j] = PURPLE2;
                    color[j][i] = PURPLE2;

                    color[size - 1 - i][size - 1 - i] = PURPLE2;
                    color[size - 1 - i][size - 1 - j] = PURPLE2;
                    color[size - 1 - j][size - 1 - i] = PURPLE2;

                    color[i][size - 1 - i] = PURPLE2;
                    color[i][size - 1 - j] = PURPLE2;
                    color[j][size - 1 - i] = PURPLE2;

                    color[size - 1 - i][i] = PURPLE2;
                    color[size - 1 - i][j] = PURPLE2;
                    color[size - 1 - j][i] = PURPLE2;
                }

        // Clears the pairs already visited in the current row: for each i up to endi and each j
        // before endj, cells (i,j), (j,i) and (j,j) go PURPLE2. With endi 0 and endj 3 this clears
        // (0,1), (1,0), (1,1), (0,2), (2,0) and (2,2).
        if (endj > endi + 1)
            for (int i = 0; i < endi + 1; i++)
                for (int j = i + 1; j < endj; j++) {
                    color[i][j] = PURPLE2;
                    color[j][i] = PURPLE2;
                    color[j][j] = PURPLE2;

                    color[size - 1 - i][size - 1 - j] = PURPLE2;
                    color[size - 1 - j][size - 1 - i] = PURPLE2;
                    color[size - 1 - j][size - 1 - j] = PURPLE2;

                    color[i][size - 1 - j] = PURPLE2;
                    color[j][size - 1 - i] = PURPLE2;
                    color[j][size - 1 - j] = PURPLE2;

                    color[size - 1 - i][j] = PURPLE2;
                    color[size - 1 - j][i] = PURPLE2;
                    color[size - 1 - j][j] = PURPLE2;
                }

        // On the first step of a row after the end was reached, clears the four innermost cells
        // left by the previous row's last step; the loops never reach them because they paint (j,
        // j) only for j below endj. For size 12 these are (5,5), (6,6), (5,6) and (6,5).
        if (reachedEnd & endj == endi + 1){
            color[size/2 - 1][size/2 - 1] = PURPLE2;
            color[size - size/2][size - size/2] = PURPLE2;
            color[size/2 - 1][size - size/2] = PURPLE2;
            color[size - size/2][size/2 - 1] = PURPLE2;
        }

        // even/odd stuff
        if (endi > 0){
            // Clears the middle-line marks left by the previous colorDModd call for row endi - 1;
            // size - endi is that row's mirror, size - 1 - (endi - 1).
            color[endi - 1][(size - 1) / 2] = PURPLE2;
            color[(size - 1) / 2][endi - 1] = PURPLE2;
            color[(size - 1) / 2][(size - 1) / 2] = PURPLE2;
            color[(size - 1) / 2][size - endi] = PURPLE2;
            color[size - endi][(size - 1) / 2] = PURPLE2;
        }


        color[endi][endi] = BLUE;
        color[endi][endj] = PURPLE2;
        color[endj][endi] = PURPLE2;
        color[endj][endj] = PURPLE2;

        color[size - 1 - endi][size - 1 - endi] = BLUE;
        color[size - 1 - endi][size - 1 - endj] = PURPLE2;
        color[size - 1 - endj][size - 1 - endi] = PURPLE2;
        color[size - 1 - endj][size - 1 - endj] = PURPLE2;

        color[endi][size - 1 - endi] = BLUE;
        color[endi][size - 1 - endj] = PURPLE2;
        color[endj][size - 1 - endi] = PURPLE2;
        color[endj][size - 1 - endj] = PURPLE2;

        color[size - 1 - endi][endi] = BLUE;
        color[size - 1 - endi][endj] = PURPLE2;
        color[size - 1 - endj][endi] = PURPLE2;
        color[size - 1 - endj][endj] = PURPLE2;

        // These BLUE cells overwrite the PURPLE2 just written at (endi, endj), (endj, endj) and
        // their mirrors, since endj is the middle index.
        color[endi][(size - 1) / 2] = BLUE;
        color[(size - 1) / 2][endi] = BLUE;
        color[size - 1 - endi][(size - 1) / 2] = BLUE;
        color[(size - 1) / 2][size - 1 - endi] = BLUE;
        color[(size - 1) / 2][(size - 1) / 2] = BLUE;
    }


    /**
     * Updates color of display matrix at a certain sweep step.
     *
     * @param endi current i sweep index
     * @param endj current j sweep index
     */
    public void colorDM(int endi, int endj) {
        // Latches once any step reaches the last j index, size/2 - 1 (5 for size 12 or 13), and
        // stays set for every later call.
        if (endj == size/2 - 1)
            reachedEnd = true;

        // Same clearing of finished rows and of the current row's visited pairs as in colorDModd.
        if (endi > 0)
            for (int i = 0; i < endi; i++)
                for (int j = i + 1; j < size / 2; j++) {
                    color[i][i] = PURPLE2;
                    color[i][j] = PURPLE2;
                    color[j][i] = PURPLE2;

                    color[size - 1 - i][size - 1 - i] = PURPLE2;
                    color[size - 1 - i][size - 1 - j] = PURPLE2;
                    color[size - 1 - j][size - 1 - i] = PURPLE2;

                    color[i][size - 1 - i] = PURPLE2;
                    color[i][size - 1 - j] = PURPLE2;
                    color[j][size - 1 - i] = PURPLE2;

                    color[size - 1 - i][i] = PURPLE2;
                    color[size - 1 - i][j] = PURPLE2;
                    color[size - 1 - j][i] = PURPLE2;
                }

        if (endj > endi + 1)
            for (int i = 0; i < endi + 1; i++)
                for (int j = i + 1; j < endj; j++) {
                    color[i][j] = PURPLE2;
                    color[j][i] = PURPLE2;
                    color[j][j] = PURPLE2;

                    color[size - 1 - i][size - 1 - j] = PURPLE2;
                    color[size - 1 - j][size - 1 - i] = PURPLE2;
                    color[size - 1 - j][size - 1 - j] = PURPLE2;

                    color[i][size - 1 - j] = PURPLE2;
                    color[j][size - 1 - i] = PURPLE2;
                    color[j][size - 1 - j] = PURPLE2;

                    color[size - 1 - i][j] = PURPLE2;
                    color[size - 1 - j][i] = PURPLE2;
                    color[size - 1 - j][j] = PURPLE2;
                }

        // Same innermost-cell clearing as in colorDModd.
        if (reachedEnd & endj == endi + 1){
            color[size/2 - 1][size/2 - 1] = PURPLE2;
            color[size - size/2][size - size/2] = PURPLE2;
            color[size/2 - 1][size - size/2] = PURPLE2;
            color[size - size/2][size/2 - 1] = PURPLE2;

            // even/odd stuff
            if ((size-1)%2 == 0){
                // Odd sizes only: clears the middle-line marks colorDModd left for row endi - 1;
                // in sweep order reachedEnd is set by an earlier step, so endi is at least 1 here.
                color[endi - 1][(size - 1) / 2] = PURPLE2;
                color[(size - 1) / 2][endi - 1] = PURPLE2;
                color[(size - 1) / 2][(size - 1) / 2] = PURPLE2;
                color[(size - 1) / 2][size - endi] = PURPLE2;
                color[size-endi][(size - 1) / 2] = PURPLE2;
            }
        }

        // The current pair's 2x2 square goes PURPLE1 in all four quadrants, written last so it
        // wins over any PURPLE2 above. Step (0,2) on size 12 marks (0,0), (0,2), (2,0), (2,2) and
        // mirrors such as (11,9) and (0,9).
        color[endi][endi] = PURPLE1;
        color[endi][endj] = PURPLE1;
        color[endj][endi] = PURPLE1;
        color[endj][endj] = PURPLE1;

        color[size - 1 - endi][size - 1 - endi] = PURPLE1;
        color[size - 1 - endi][size - 1 - endj] = PURPLE1;
        color[size - 1 - endj][size - 1 - endi] = PURPLE1;
        color[size - 1 - endj][size - 1 - endj] = PURPLE1;

        color[endi][size - 1 - endi] = PURPLE1;
        color[endi][size - 1 - endj] = PURPLE1;
        color[endj][size - 1 - endi] = PURPLE1;
        color[endj][size - 1 - endj] = PURPLE1;

        color[size - 1 - endi][endi] = PURPLE1;
        color[size - 1 - endi][endj] = PURPLE1;
        color[size - 1 - endj][endi] = PURPLE1;
        color[size - 1 - endj][endj] = PURPLE1;
    }


    /**
     * Initializes size x size display matrix.
     */
    private void initDM() {
        reachedEnd = false;

        color = new Color[size][size];
        val = new float[size][size];
        map = new Color[mapsize];
        setColorMap();

        // Paints the start state, the same picture colorDM(0, 1) would leave: gray everywhere, a
        // DARK_GRAY middle row and column when size is odd, and PURPLE1 2x2 squares in the four
        // corners.
        for (int i = 0; i < size; i++)
            for (int j = 0; j < size; j++)
                color[i][j] = LIGHT_GRAY;

        // even/odd stuff
        if ((size-1)%2 == 0)
            for (int i = 0; i < size; i++){
                // (size - 1) % 2 == 0 holds for odd sizes only; for 13 the middle index is 6.
                color[(size-1)/2][i] = DARK_GRAY;
                color[i][(size-1)/2] = DARK_GRAY;
            }

        // Needs size of at least 2, since indexes 1 and size - 2 must exist.
        color[0][0] = PURPLE1;
        color[0][1] = PURPLE1;
        color[1][0] = PURPLE1;
        color[1][1] = PURPLE1;

        color[0][size - 1] = PURPLE1;
        color[0][size - 2] = PURPLE1;
        color[1][size - 1] = PURPLE1;
        color[1][size - 2] = PURPLE1;

        color[size - 1][0] = PURPLE1;
        color[size - 1][1] = PURPLE1;
        color[size - 2][0] = PURPLE1;
        color[size - 2][1] = PURPLE1;

        color[size - 1][size - 1] = PURPLE1;
        color[size - 1][size - 2] = PURPLE1;
        color[size - 2][size - 1] = PURPLE1;
        color[size - 2][size - 2] = PURPLE1;
    }


    /**
     * Sets gray scale color map.
     */
    private void setGrayMap() {
        // Spreads mapsize grays evenly from black to white: with mapsize 5, c is 0, 0.25, 0.5,
        // 0.75 and 1.
        for (int i = 0; i < mapsize; i++) {
            float c = (float) i / (mapsize - 1);
            map[i] = new Color(c, c, c);
        }
    }


    /**
     * Sets custom color map.
     */
    private void setColorMap() {
        // Writes indexes 0 to 3, so mapsize must be at least 4; any further slots stay null.
        map[0] = PURPLE1;
        map[1] = PURPLE2;
        map[2] = LIGHT_GRAY;
        map[3] = DARK_GRAY;
    }
}
