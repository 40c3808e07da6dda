/*
 * Builds the message history page inside the right-hand content area of the shared panneau. The
 * constructor sets the window title, then init asks the API for the message count to word a
 * summary label and lays out a table of history rows with a delete button column. The table sits
 * in a scroll pane, with its header placed separately just above. Every component is positioned
 * with absolute bounds. Any exception during init is printed, and the components not yet added are
 * left out.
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
import torvirix.models.JTableModelHistorique;
import torvirix.utils.Constantes;
import torvirix.utils.TorviRixTable;

/**
 * Cette classe lance la page 'Historique'.
 * <ul>
 * 	<li>Elle permet de supprimer un message de l'historique directement dans le tableau.</li>
 * </ul> 
 *
 */
public class PageHistorique extends VueTorviRix {

	private static final long serialVersionUID = -418080910224141478L;
	
	private TorviRixPanneau panneau;
	private JTableModelHistorique modelHistorique;
	private JTable tableHistorique;
	
	private JLabel labelNbHistorique;
	private String texteNbHistorique;
	
	
	/**
	 * 
	 * Constructeur
	 * @param panneau : Classe contenant l'ensemble des panels
	 * 
	 */
	public PageHistorique(TorviRixPanneau panneau) {
		System.out.println("PageHistorique - Historique des messages");
		this.panneau = panneau;
		this.panneau.setTitle("Historique - "+Constantes.WINDOWS_NAME);
		init();
	}
	

	/**
	 * Méthode privée éxecutée à la construction de l'objet.</br>
	 * Elle initialise les composants.
	 */
	private void init() {
		try {
			// The count only chooses the label text; the table rows come from the model built
			// below.
			int nbSms = panneau.getApi().getSmsCount("");
			// Exactly 0 gives the "none" sentence and exactly 1 the singular one; any other value
			// goes to the last branch, so 5 gives "Vous avez 5 messages dans votre historique."
			if (nbSms==0) {
				texteNbHistorique = "Vous n'avez aucun messages dans votre historique.";
			}
			else if (nbSms==1) {
				texteNbHistorique = "Vous avez un message dans votre historique.";
			}
			else {
				texteNbHistorique = "Vous avez "+nbSms+" messages dans votre historique.";
			}
			
			labelNbHistorique = new JLabel(texteNbHistorique);
			labelNbHistorique.setFont(new Font("Arial", Font.PLAIN, 11));
			panneau.getDroiteContenu().add(labelNbHistorique);
			labelNbHistorique.setBounds(20, 24, 300, 20);


			modelHistorique = new JTableModelHistorique(panneau);
			tableHistorique = new TorviRixTable(modelHistorique);

			// The column is looked up by its header name. JTable.getColumn throws
			// IllegalArgumentException when no column has that identifier; the catch below prints
			// it, and the page then has no table.
			tableHistorique.getColumn("Supprimer").setCellEditor(new DeleteButtonEditor(new JCheckBox(), panneau));

			tableHistorique.setRowHeight(20);
			
			ButtonRendererDelete rendererDelete = new ButtonRendererDelete();
			rendererDelete.setHorizontalAlignment(SwingConstants.CENTER);
			tableHistorique.getColumn("Supprimer").setCellRenderer(rendererDelete);
			tableHistorique.getColumn("Supprimer").setCellEditor(new DeleteButtonEditor(new JCheckBox(), panneau));
			// Capping the delete column at 20 pixels leaves most of the 320-pixel width to the
			// other columns.
			tableHistorique.getColumn("Supprimer").setMaxWidth(20);
			
			tableHistorique.setBounds(20, 65, 320, 300);
	
			// The scroll pane, not the table, is added to the content area, with the same bounds
			// 20, 65, 320, 300.
			JScrollPane scrollPane = new JScrollPane(tableHistorique, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			panneau.getDroiteContenu().add(scrollPane);
			scrollPane.setBorder(null);
			scrollPane.getViewport().setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
			scrollPane.setBounds(20, 65, 320, 300);
			
			// Disabling reordering keeps the delete column where the editor and renderer were set.
			// The header sits at y 45 with height 20, so it ends exactly where the scroll pane
			// starts at 65.
			JTableHeader header = tableHistorique.getTableHeader();
			header.setReorderingAllowed(false);
			panneau.getDroiteContenu().add(header);
			header.setBounds(20, 45, 320, 20);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
}
