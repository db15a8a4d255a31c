// Stand-in for B4A's in-app billing library (version 3); no store is reached. It answers unpaid: a
// payment request ends in <event>_PurchaseCompleted(False, ...) and no product is owned, unless a
// test has marked a product owned with its own call to markOwned.
package anywheresoftware.b4a.inappbilling3;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.HashMap;

public class BillingManager3 {
	private static final HashMap<String, Prchase> owned = new HashMap<String, Prchase>();
	private BA ba;
	private String eventName;

	public static class Prchase {
	}

	/** For tests only: the product counts as bought from now on (null: none is). */
	public static void markOwned(String productId) {
		if (productId == null)
			owned.clear();
		else
			owned.put(productId, new Prchase());
	}

	/**
	 * publicKey is ignored here, whereas B4A's library checks purchase signatures with it.
	 */
	public void Initialize(BA ba, String eventName, String publicKey) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/**
	 * This does nothing here, whereas the library turns on its own logging.
	 */
	public void setDebugLogging(boolean debug) {
	}

	public void RequestPayment(BA ba, String productId, String productType, String developerPayload) {
		Prchase purchase = owned.get(productId);
		this.ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_purchasecompleted", false, new Object[] {purchase != null, purchase});
	}

	/** Raises <event>_OwnedProducts(Success, Purchases) with the owned products by id. */
	public void GetOwnedProducts() {
		Map purchases = new Map();
		purchases.Initialize();
		purchases.getObject().putAll(owned);
		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_ownedproducts", false, new Object[] {true, purchases});
	}
}
