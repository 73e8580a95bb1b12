/*
 * Runs a Swing window that animates the sweep drawn by DisplayMatrix on a grid of colored panels,
 * with buttons on the right to start a sweep, pick an even (12) or odd (13) size, set the step
 * delay, show an about dialog and quit. All state is static: the radio buttons only set myNextSize
 * and myDelay, and Start queues a task on a single worker thread that reads those values, rebuilds
 * the grid at the chosen size through updateLayout, then walks every (i, j) step, calling a
 * DisplayMatrix paint method and updatePanels after each. main must build the buttons before
 * initLayout, which places the button panel and shows the first, 12 x 12, grid.
 */
import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class PerplecticShow {
  public static final String versionNumber = "1.0";

  // Constants for setting even and odd sizes
  public static final int ODD = 13;
  public static final int EVEN = 12;

  // Color for index pairs in current sweep step
  public static final Color PURPLE1 = new Color(128,0,128);

  // Color for entries already swept
  public static final Color PURPLE2 = new Color(200,128,200);

  // Color for rotation indices
  public static final Color BLUE = new Color(0,128,192);

  // Default color for entries in display matrix
  public static final Color LIGHT_GRAY = new Color(178,178,178);

  // Used for odd sizes to indicate center of matrix
  public static final Color DARK_GRAY = new Color(128,128,128);

  // Default time between updates (in ms);
  private static int myDelay = 1000;

  // Width/height of display matrix
  static int mySize = EVEN;
  /**
   * Size picked by the radio buttons; it takes effect only when the next Start task calls
   * updateLayout, while mySize stays the size of the grid on screen.
   */
  static int myNextSize = EVEN;

  // Color map size (fixed)
  static int mapsize = 5;

  static JFrame jf = new JFrame("Perplectic Sweepshow");
  static JPanel jpBut = new JPanel();

  static Choice cmbSize = new Choice();
  static Choice cmbSpeed = new Choice();

  static JButton jbStart = new JButton("Start");

  static JLabel jlSize = new JLabel("Size");
  static JRadioButton jrbOdd = new JRadioButton("Odd");
  static JRadioButton jrbEven = new JRadioButton("Even");

  static JLabel jlSpeed = new JLabel("Speed");
  static JRadioButton jrbSlow = new JRadioButton("Slow");
  static JRadioButton jrbNormal = new JRadioButton("Normal");
  static JRadioButton jrbFast = new JRadioButton("Fast");

  static JButton jbAbout = new JButton("About");
  static JButton jbQuit = new JButton("Quit");

  static Container jfc = jf.getContentPane();

  /**
   * Rebuilt by newLayout at each size change; panels[i][j] shows dm's cell (i, j).
   */
  static JPanel jpMat;
  static JPanel[][] panels;

  /**
   * Replaced by a fresh instance on every updateLayout, which also resets its reachedEnd latch.
   */
  static DisplayMatrix dm;

  // Runs each sweep off the event thread, one sweep after another
  static ExecutorService sweeper = Executors.newSingleThreadExecutor();

  /**
   * Updates the colors of the matrix entries in the display.
   *
   */
  public static void updatePanels(int delay) {
    // j starts at i and each pass sets both (i, j) and (j, i), so all size x size cells are
    // covered, the diagonal twice.
    int size = getSize();
    for (int i = 0; i < size; i++) {
      for (int j = i; j < size; j++) {
        panels[i][j].setBackground(dm.getColor(i, j));
        panels[j][i].setBackground(dm.getColor(j, i));
      }
    }
    // An interrupt only cuts the pause short; the paint below still happens.
    try {
      Thread.sleep(delay);
    }
    catch (InterruptedException ie) {}
    // Then paints the whole frame directly through its Graphics instead of waiting for a queued
    // repaint.
    jf.paint(jf.getGraphics());
  }


  /**
   * Initializes window listener to quit program when "X" is clicked.
   */
  public static void initWindowListener() {
    // System.exit also stops the sweeper thread, a non-daemon executor thread that would otherwise
    // keep the program alive.
    WindowListener mwl = new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    };

    jf.addWindowListener(mwl);
  }


  /**
   * Initializes all jbuttons in right panel.
   */
  public static void initJButtons() {
    jpBut.setLayout(new BoxLayout(jpBut, BoxLayout.Y_AXIS));
    jpBut.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

    jrbOdd.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setOdd();
      }});
    jrbOdd.setToolTipText("13 x 13");

    jrbEven.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setEven();
      }});
    jrbEven.setToolTipText("12 x 12");
    jrbEven.setSelected(true);

    jbStart.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        sweeper.execute(new Runnable() {
          public void run() {
            // Delay and size are read once when the task starts, so changing speed or size
            // mid-sweep applies only to the next sweep.
            int delay = getDelay();
            int size = getNextSize();
            // For size 13, i runs 0 to 5 and j from i + 1 to 5, giving 15 colorDM steps; each i
            // then ends with colorDModd(i, 6) for the middle line, 21 painted steps before the
            // final all-PURPLE2 frame.
            if (size == ODD){
              // Rebuilding comes before any painting, so the task always works on a fresh
              // DisplayMatrix of the chosen size.
              updateLayout(ODD);
              for (int i = 0; i < size / 2; i++){
                for (int j = i + 1; j < size / 2; j++){
                  dm.colorDM(i,j);
                  updatePanels(delay);
                }
                dm.colorDModd(i, (size-1)/2);
                updatePanels(delay);
              }
              dm.colorDMall();
              updatePanels(delay);

            }
            else{
              // Same 15 colorDM steps without the middle-line steps; i = 5 has no j and paints
              // nothing.
              updateLayout(EVEN);
              for (int i = 0; i < size / 2; i++){
                for (int j = i + 1; j < size / 2; j++){
                  dm.colorDM(i,j);
                  updatePanels(delay);
                }
              }
              dm.colorDMall();
              updatePanels(delay);

            }
          }});
      }});
    jbStart.setToolTipText("Start the Perplectic Sweepshow");

    jrbFast.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setFast();
      }});
    jrbFast.setToolTipText("250 ms delay");

    jrbNormal.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setNormal();
      }});
    jrbNormal.setToolTipText("500 ms delay");
    jrbNormal.setSelected(true);

    jrbSlow.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setSlow();
      }});
    jrbSlow.setToolTipText("1000 ms delay");

    jbAbout.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Builds the dialog text in one string and shows it modally over the frame.
        String info = "Perplectic Sweepshow v" + versionNumber + "\n\n";
        info += "Shows the sweep pattern for the perplectic algorithms.\n\n";
        info += "Copyright (C) Alex R. Example, 2003\n";
        info += "aexample@cs.univ-a.example\n";
        info += "http://www.math.univ-a.example/~aexample/\n\n";
        info += "Original Perplectic Sweepshow (in Powerpoint):\n";
        info += "Jordan Sample\n";
        info += "jordan.sample@univ-b.example\n";
        info += "http://homepages.univ-b.example/~jsample/\n\n";
        info += "Based on the work of:\n";
        info += "Jordan Sample, R. Morgan Sample, and Alex R. Example\n";
        info += "\nPublications can be found at:\n";
        info += "http://homepages.univ-b.example/~jsample/publist.html\n\n";
        JOptionPane.showMessageDialog(jf, info);
      }});
    jbAbout.setToolTipText("More information about the sweep");

    jbQuit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        System.exit(0);
      }});
    jbQuit.setToolTipText("Quit application");

    // Caps all three buttons at About's preferred size so the vertical BoxLayout doesn't stretch
    // them to the panel's width.
    jbStart.setMaximumSize(jbAbout.getPreferredSize());
    jbAbout.setMaximumSize(jbAbout.getPreferredSize());
    jbQuit.setMaximumSize(jbAbout.getPreferredSize());

    jpBut.add(Box.createRigidArea(new Dimension(0,15)));
    jpBut.add(jbStart);
    jpBut.add(Box.createRigidArea(new Dimension(0,30)));

    // The group keeps one size button selected at a time; Even was preselected above to match the
    // starting size.
    ButtonGroup grSize = new ButtonGroup();
    grSize.add(jrbEven);
    grSize.add(jrbOdd);
    jlSize.setForeground(PURPLE1);
    jpBut.add(jlSize);
    jpBut.add(jrbEven);
    jpBut.add(jrbOdd);
    jpBut.add(Box.createRigidArea(new Dimension(0,30)));

    ButtonGroup grSpeed = new ButtonGroup();
    grSpeed.add(jrbNormal);
    grSpeed.add(jrbSlow);
    grSpeed.add(jrbFast);
    jlSpeed.setForeground(PURPLE1);
    jpBut.add(jlSpeed);
    jpBut.add(jrbSlow);
    jpBut.add(jrbNormal);
    jpBut.add(jrbFast);
    jpBut.add(Box.createRigidArea(new Dimension(0,45)));

    jpBut.add(jbAbout);
    jpBut.add(Box.createRigidArea(new Dimension(0,45)));
    jpBut.add(jbQuit);
  }


  public static void setSize(int s){
    mySize = s;
  }

  /**
   * Order matters: destroyLayout must run while mySize is still the old size, since it walks
   * panels using getSize(), and newLayout then builds the grid and a new DisplayMatrix at the new
   * size.
   */
  public static void updateLayout(int s){
    // destroy old layout
    destroyLayout();

    // set the size
    setSize(s);

    // re-display new frame
    newLayout();
  }

  public static void destroyLayout(){
    jfc.remove(jpMat);
    int size = getSize();
    for (int i = 0; i < size; i++)
      for (int j = 0; j < size; j++)
        jpMat.remove(panels[i][j]);

    for (int i = 0; i < size; i++)
      for (int j = 0; j < size; j++)
        panels[i][j] = null;

    panels = null;
    jpMat = null;
    dm = null;

    // Only a hint to the JVM to collect the dropped panels and matrix; nothing depends on it
    // running.
    System.gc();
  }


  /**
   * Builds a size x size grid of 40 x 40 panels with 1-pixel gaps, colored from a fresh
   * DisplayMatrix's start state, in the frame's center.
   */
  public static void newLayout(){
    jpMat = new JPanel();
    int size = getSize();
    panels = new JPanel[size][size];
    dm = new DisplayMatrix(size, mapsize);
    jpMat.setLayout(new GridLayout(size, size, 1, 1));
    for (int i = 0; i < size; i++)
      for (int j = 0; j < size; j++) {
        panels[i][j] = new JPanel();
        panels[i][j].setDoubleBuffered(false);
        panels[i][j].setBackground(dm.getColor(i, j));
        panels[i][j].setPreferredSize(new Dimension(40,40));
        jpMat.add(panels[i][j]);
      }
    jfc.add(jpMat, BorderLayout.CENTER);
    // On the first call, from initLayout, this is what shows the frame; pack then sizes it around
    // the new grid.
    jf.setVisible(true);
    jf.setResizable(true);
    jf.pack();
  }


  public static int getSize(){
    return mySize;
  }

  public static int getNextSize(){
    return myNextSize;
  }


  public static int getDelay(){
    return myDelay;
  }


  /**
   * Abstraction of even and odd matrices.
   */
  public static void setOdd() {
    // Only records the choice; the grid changes when Start next runs.
    myNextSize = ODD;
  }
  public static void setEven() {
    myNextSize = EVEN;
  }


  /**
   * Delay in ms that updatePanels waits after each step; the three presets match the speed
   * buttons' tooltips.
   */
  public static void setFast(){
    myDelay = 250;
  }


  public static void setNormal(){
    myDelay = 500;
  }


  public static void setSlow(){
    myDelay = 1000;
  }


  public static void initLayout(){
    jfc.setLayout(new BorderLayout());
    // jpBut must already be filled by initJButtons; newLayout then adds the grid in the center and
    // shows the frame.
    jfc.add(jpBut, BorderLayout.EAST);

    newLayout();

    // Resets the delay to 500 ms, over the initial 1000, and the next size to even, matching the
    // preselected Normal and Even buttons.
    setNormal();
    setEven();
  }


  /**
   * Initializes main JFrame.
   *
   * @param args command line args (not used)
   */
  public static void main(String[] args) {

    // main only sets up the frame and listeners and returns; the AWT event thread keeps the
    // program running.
    initWindowListener();

    initJButtons();

    initLayout();
  }
}
