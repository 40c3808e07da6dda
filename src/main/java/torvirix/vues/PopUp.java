/*
 * A non-resizable window with the application title and icon. Callers add absolutely positioned
 * components to its null-layout content panel, then size and show it.
 */
package torvirix.vues;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import torvirix.utils.Constantes;

public class PopUp extends JFrame{

	private static final long serialVersionUID = 7537366115707142197L;
	
	private JPanel panelContenu; 
	
	public PopUp() {
		super();
		
		this.setTitle(Constantes.WINDOWS_NAME);
		// Closing with the window button only hides the frame; closePopUp disposes it and releases
		// its native resources.
		this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		this.setResizable(false);
		
		Image iconeApp = new ImageIcon(this.getClass().getResource("/icone.png")).getImage();
		this.setIconImage(iconeApp);
		
		panelContenu = new JPanel(); 
		panelContenu.setLayout(null);
		panelContenu.setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
		this.add(panelContenu);
	}
	

	public JPanel getPanelContenu() {
		return panelContenu;
	}

	
	public void closePopUp() {
		this.dispose();
	}

}
