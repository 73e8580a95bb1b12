/*
 * Starts the program once through main and then works its radio buttons and its Start and About
 * buttons as a user would, checking the title, the panel colours and the About dialog. The colours
 * are read right after main, before any test runs, so the corner check doesn't depend on the order
 * of the tests, which otherwise share one window and its panels. After Start, each sweep test
 * submits an empty task to sweeper and waits for it with get, and only then reads the panels.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the window that main builds, as a user would, through its buttons.
 */
public class PerplecticShowTest {
  // Panel colours right after main, before any test's Start
  private static Color[][] startColors;

  @BeforeClass
  public static void startProgram() {
    PerplecticShow.main(new String[0]);
    int size = PerplecticShow.panels.length;
    startColors = new Color[size][size];
    for (int i = 0; i < size; i++)
      for (int j = 0; j < size; j++)
        startColors[i][j] = PerplecticShow.panels[i][j].getBackground();
  }

  @Test
  public void startShowsEvenMatrixWithCornerBlocks() {
    assertTrue(PerplecticShow.jf.isShowing());
    assertEquals("Perplectic Sweepshow", PerplecticShow.jf.getTitle());
    assertEquals(12, startColors.length);
    for (int i = 0; i < 12; i++)
      for (int j = 0; j < 12; j++) {
        // For size 12 the corner 2 x 2 blocks are rows and columns 0, 1, 10 and 11, so (0, 11) is
        // PURPLE1 and (0, 5) is LIGHT_GRAY.
        boolean corner = (i < 2 || i > 9) && (j < 2 || j > 9);
        assertEquals(corner ? PerplecticShow.PURPLE1 : PerplecticShow.LIGHT_GRAY, startColors[i][j]);
      }
  }

  @Test
  public void evenSweepLeavesWindowAnsweringAndEndsAllSwept() throws Exception {
    PerplecticShow.jrbEven.doClick();
    PerplecticShow.jrbFast.doClick();
    // A user's click runs on the event thread; the 16 steps of 250 ms must not hold it
    long begin = System.nanoTime();
    SwingUtilities.invokeAndWait(PerplecticShow.jbStart::doClick);
    // Sixteen steps of 250 ms take 4 s, so returning within 2 s shows that the steps were not run
    // while the event thread was held.
    assertTrue("Start held the event thread", System.nanoTime() - begin < 2_000_000_000L);
    // The empty task's get returns only once sweeper reaches it, and the assertions below are made
    // after that.
    PerplecticShow.sweeper.submit(() -> {}).get();
    assertAllSwept(12);
  }

  @Test
  public void oddSweepRebuildsAt13AndEndsAllSwept() throws Exception {
    PerplecticShow.jrbOdd.doClick();
    PerplecticShow.jrbFast.doClick();
    PerplecticShow.jbStart.doClick();
    PerplecticShow.sweeper.submit(() -> {}).get();
    assertAllSwept(13);
  }

  @Test
  public void speedButtonsSetDelay() {
    PerplecticShow.jrbSlow.doClick();
    assertEquals(1000, PerplecticShow.getDelay());
    PerplecticShow.jrbNormal.doClick();
    assertEquals(500, PerplecticShow.getDelay());
    PerplecticShow.jrbFast.doClick();
    assertEquals(250, PerplecticShow.getDelay());
  }

  @Test
  public void aboutShowsVersion() throws Exception {
    // The dialog is modal: click on the event thread and look for it from here
    SwingUtilities.invokeLater(PerplecticShow.jbAbout::doClick);
    JDialog dialog = null;
    // Polls up to 100 times at 100 ms, about 10 s, for a showing JDialog.
    for (int tries = 0; dialog == null && tries < 100; tries++) {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing())
          dialog = (JDialog) w;
    }
    assertNotNull("About dialog", dialog);
    // Takes the dialog's first content component as the JOptionPane that holds the message.
    JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
    assertTrue(((String) pane.getMessage()).startsWith("Perplectic Sweepshow v1.0"));
    SwingUtilities.invokeAndWait(dialog::dispose);
  }

  private static void assertAllSwept(int size) {
    // Checks that the panels have size rows and columns before their colours.
    assertEquals(size, PerplecticShow.panels.length);
    for (JPanel[] row : PerplecticShow.panels) {
      assertEquals(size, row.length);
      for (JPanel panel : row)
        assertEquals(PerplecticShow.PURPLE2, panel.getBackground());
    }
  }
}
