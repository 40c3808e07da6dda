/*
 * Builds the inbox page in the right-hand content area of the shared panneau. It sets the window
 * title, then asks the API for the received-message count to word a summary label. It then lays
 * out a table of received messages with a narrow delete button column, shown through a scroll
 * pane, with the header placed separately above it. Every component uses absolute bounds. An
 * exception anywhere in init is printed, and the components not yet added are skipped.
 */
package torvirix.vues;

import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;

import torvirix.models.ButtonRendererDelete;
import torvirix.models.DeleteButtonEditor;
import torvirix.models.JTableModelReception;
import torvirix.utils.Constantes;
import torvirix.utils.TorviRixTable;

/**
 * Cette classe gère la page 'Boite de Réception'.</br>
 * Elle affiche la boite de réception sous forme de tableau.
 * <ul>
 * 	<li>Elle permet de supprimer un message reçu directement dans le tableau.</li>
 * </ul> 
 *
 */
public class PageReception extends VueTorviRix{

	private static final long serialVersionUID = 956070234247161727L;
	
	private TorviRixPanneau panneau;
	private JTableModelReception modelReception;
	private JTable tableReception;
	
	private JLabel labelNbReception;
	private String texteNbReception;

	/**
	 * 
	 * Constructeur
	 * @param panneau : Classe contenant l'ensemble des panels
	 * 
	 */
	public PageReception(TorviRixPanneau panneau) {
		System.out.println("PageReception - Liste des messages reçus");
		this.panneau = panneau;
		this.panneau.setTitle("Messages reçus - "+Constantes.WINDOWS_NAME);
		init();
	}
	
	
	/**
	 * Méthode privée éxecutée à la construction de l'objet.</br>
	 * Elle initialise les composants.
	 */
	private void init() {
		try {
			// The count only chooses the wording of the label; the rows come from the model.
			int nbSms = panneau.getApi().getAnswerCount("");
			// Exactly 0 gives the "none" sentence and exactly 1 the singular one; any other value
			// falls to the last branch, so 3 gives "Vous avez 3 messages dans votre boîte de
			// réception."
			if (nbSms==0) {
				texteNbReception = "Vous n'avez aucun messages reçu.";
			}
			else if (nbSms==1) {
				texteNbReception = "Vous avez un message dans votre boîte de réception.";
			}
			else {
				texteNbReception = "Vous avez "+nbSms+" messages dans votre boîte de réception.";
			}

			labelNbReception = new JLabel(texteNbReception);
			labelNbReception.setFont(new Font("Arial", Font.PLAIN, 11));
			panneau.getDroiteContenu().add(labelNbReception);
			labelNbReception.setBounds(20, 24, 300, 20);

			modelReception = new JTableModelReception(panneau);
			tableReception = new TorviRixTable(modelReception);
			
			// getColumn throws IllegalArgumentException when no column is named "Supprimer"; the
			// catch prints it and the table is never placed.
			tableReception.getColumn("Supprimer").setCellEditor(new DeleteButtonEditor(new JCheckBox(), panneau));

			tableReception.setRowHeight(20);
			
			
			ButtonRendererDelete rendererDelete = new ButtonRendererDelete();
			rendererDelete.setHorizontalAlignment(SwingConstants.CENTER);
			tableReception.getColumn("Supprimer").setCellRenderer(rendererDelete);
			tableReception.getColumn("Supprimer").setCellEditor(new DeleteButtonEditor(new JCheckBox(), panneau));
			tableReception.getColumn("Supprimer").setMaxWidth(20);
			
			// The background matches the content colour given to the scroll pane's viewport below,
			// so empty space and rows look the same.
			tableReception.setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
			panneau.getDroiteContenu().add(tableReception);
			tableReception.setBounds(20, 65, 320, 300);
	
			// Handing the table to the scroll pane makes it the viewport's view; a Swing component
			// has a single parent, so the scroll pane is what displays it.
			JScrollPane scrollPane = new JScrollPane(tableReception, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			panneau.getDroiteContenu().add(scrollPane);
			scrollPane.setBorder(null);
			scrollPane.getViewport().setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
			scrollPane.setBounds(20, 65, 320, 300);
			
			// Reordering is off so the delete column stays last. The header is placed 20 pixels
			// above the scroll pane, at y 45.
			JTableHeader header = tableReception.getTableHeader();
			header.setReorderingAllowed(false);
			panneau.getDroiteContenu().add(header);
			header.setBounds(20, 45, 320, 20);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
