/*
 * Holds a checkout's invoice record, its attached product and optional overrides, and turns them
 * into a payment client. withProduct must be called first, because isBlocked, isUnderMinimum and
 * createClient read the product without a null check. createClient calls
 * ClientFactory.Builder.createPaymentWithDetails when usesRemotePayment is true, and
 * ClientFactory.Builder.createPayment otherwise. getAcceptedTypes builds the accepted type set on
 * first use and caches it. isRunning, isActive and isClosed read that set through
 * getAcceptedTypes, while isRestricted reads the cached field directly. The invoice record is
 * shared state, read and written directly by getData, consumeBytes and getKeyData.
 */
package com.lorririo.sdk;

import android.content.Context;

import codec.StringUtils;

import com.lorririo.sdk.config.Item;
import com.lorririo.sdk.config.OrderPayload;
import com.lorririo.sdk.config.UserAuthException;
import com.lorririo.sdk.model.CardSdkManager;
import com.lorririo.sdk.model.ClientFactory;
import com.lorririo.sdk.model.InvoiceRecord;
import com.lorririo.sdk.model.SessionBase;
import com.lorririo.sdk.model.SessionInfo;
import com.lorririo.sdk.payment.SessionStatus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;

/**
 * Payment session backed by an invoice record and a product.
 * Payments are created from this session.
 */
public class CheckoutSession extends SessionBase {

    /**
     * Set by setAlias and returned by getTitle.
     */
    public String token2;
    public InvoiceRecord settings;
    public Item product;
    /**
     * Set by setRegion; when non-null, getHost returns it instead of the invoice's client name.
     */
    public String displayName;
    /**
     * Stays null until getAcceptedTypes fills it from the product.
     */
    public HashSet<CardSdkManager.EventListener> acceptedTypes;

    public CheckoutSession(SessionInfo headers, InvoiceRecord printersBean) {

        super(headers);
        this.settings = printersBean;
    }

    @Override
    public String getVersion() {

        return null;
    }

    @Override
    public void setAlias(String hostToken) {

        this.token2 = hostToken;
    }

    @Override
    public void setRegion(String apiHost) {

        this.displayName = apiHost;
    }

    @Override
    public String getSecret() {

        // Returns null when no product is attached yet, instead of throwing.
        return getProduct() == null ? null : getProduct().getSecret();
    }

    @Override
    public String getHost() {

        return displayName != null ? displayName : settings.getClientName();
    }

    @Override
    public OrderPayload createClient(Context context) throws UserAuthException {

        CardSdkManager.EventListener paymentType = getConfig();

        String webUrl = getChannelName();
        String formContent = getToken();

        // Automatic retry is turned on only for the plain CARD type, and only when isEnabled is
        // true.
        boolean autoRetry = isEnabled() && paymentType == CardSdkManager.EventListener.CARD;
        // For any type other than the four card-based types, the channel name and token are
        // cleared, so createPayment receives nulls for them.
        if (paymentType != CardSdkManager.EventListener.CARD
                && paymentType != CardSdkManager.EventListener.CARD_SAVED
                && paymentType != CardSdkManager.EventListener.CARD_TOKEN
                && paymentType != CardSdkManager.EventListener.LINKED_CARD) {
            webUrl = null;
            formContent = null;
        }

        // A session without a merchant id yields no client; this check needs a product attached.
        if (isBlocked()) {

            return null;
        } else if (usesRemotePayment()) {
            // The remote path passes no channel, token, request id, request URL, retry flag or
            // type; the terms code is null when no payment terms are set.
            return ClientFactory.Builder.createPaymentWithDetails(context, getOwner(), getProduct().getMerchantId(), settings.getPaymentTerms() != null ? settings.getPaymentTerms().getCode() : null,
                    isUnderMinimum(), settings.getAmount(), settings.getJsonObject(), settings.getClientEmail(), settings.getClientAddress(), settings.getReceiptId(), settings.getTaxId(), settings.isPrinted(), settings.isValid());
        }

        return ClientFactory.Builder.createPayment(context, getOwner(), getProduct().getMerchantId(), webUrl, formContent, settings.getRequestId(), settings.getRequestUrl(),
                autoRetry, paymentType, settings.getPaymentTerms() != null ? settings.getPaymentTerms().getCode() : null, isUnderMinimum(), settings.getAmount(),
                settings.getJsonObject(), settings.getClientEmail(), settings.getClientAddress(), settings.getReceiptId(),
                settings.getTaxId(), settings.isPrinted(), settings.isValid());
    }

    /**
     * Whether the amount, rounded to the configured decimals, is under the product's minimum.
     */
    public boolean isUnderMinimum() {
        // Both sides are rounded HALF_UP to the configured decimals before comparing. With 2
        // decimals, an amount of 9.994 becomes 9.99, which is under a minimum of 10.00, so the
        // result is true. An amount of 9.995 becomes 10.00, which compares equal to 10.00, so the
        // result is false.
        return BigDecimal.valueOf(settings.getAmountValue().doubleValue()).setScale(settings.getScaleMode().getDecimals(), RoundingMode.HALF_UP).compareTo(BigDecimal.valueOf(getProduct().getMinimum()).setScale(
                settings.getScaleMode().getDecimals(), RoundingMode.HALF_UP)) < 0;
    }

    /**
     * True unless the already collected accepted types contain one of the listed special types.
     */
    public boolean isRestricted() {
        // The cached set is used only if getAcceptedTypes has already built it.
        if (acceptedTypes != null) {

            return !acceptedTypes.contains(CardSdkManager.EventListener.INSTALLMENTS) && !acceptedTypes.contains(CardSdkManager.EventListener.BANK_TRANSFER)
                    && !acceptedTypes.contains(CardSdkManager.EventListener.VOUCHER) && !acceptedTypes.contains(CardSdkManager.EventListener.WALLET) &&
                    !acceptedTypes.contains(CardSdkManager.EventListener.GIFT_CARD) && !acceptedTypes.contains(CardSdkManager.EventListener.LINKED_CARD);
        }
        // Returns true when the accepted types have not been computed yet.
        return true;
    }

    /**
     * Payment is blocked when the product has no merchant id.
     */
    public boolean isBlocked() {
        return StringUtils.isEmpty(getProduct().getMerchantId());
    }

    public CardSdkManager.PaymentMode getPaymentMode() {
        return settings.getPaymentTerms();
    }

    public InvoiceRecord getSettings() {
        return settings;
    }

    public Item getProduct() {
        return product;
    }

    public boolean usesRemotePayment() {
        Item qr = getProduct();
        if (qr != null) {
            // With no payment terms set, the card rules apply. For example, if terms are null and
            // allowsCard is false, the result is true only when allowsCardUnderMinimum is true and
            // the amount is not under the minimum.
            CardSdkManager.PaymentMode paymentMode = settings.getPaymentTerms() != null ? settings.getPaymentTerms() : CardSdkManager.PaymentMode.CARD;
            switch (paymentMode) {
                case DIRECT:
                    return qr.allowsDirect() || (qr.allowsDirectUnderMinimum() && !isUnderMinimum());
                default:
                    return qr.allowsCard() || (qr.allowsCardUnderMinimum() && !isUnderMinimum());
            }
        }
        return false;
    }

    public HashSet<CardSdkManager.EventListener> getAcceptedTypes() {
        // The set is computed once and then reused. It stays null while no product is attached, so
        // a later call tries again.
        if (acceptedTypes == null) {
            Item qr = getProduct();
            if (qr != null) {
                acceptedTypes = new HashSet<>();
                if (qr.getTypes() != null) {
                    acceptedTypes.addAll(qr.getTypes());
                } else if (qr.getType() == CardSdkManager.EventListener.CARD_SAVED || qr.getType() == CardSdkManager.EventListener.CARD_TOKEN) {
                    acceptedTypes.add(CardSdkManager.EventListener.CARD);
                } else acceptedTypes.add(qr.getType());
            }
        }
        return acceptedTypes;
    }

    public void setPaymentMode(CardSdkManager.PaymentMode paymentMode) {

        settings.setPaymentTerms(paymentMode);
    }

    public CheckoutSession withProduct(Item qr) {

        // Returns this for chaining. An amount already on the invoice is kept, not replaced by the
        // product price.
        this.product = qr;
        if (settings.getAmountValue() == null) // amount not set yet
            settings.setAmount(qr.getPrice());

        return this;
    }

    @Override
    public Serializable getData() {
        return settings;
    }

    @Override
    public void consumeBytes(byte[] sessionBody) {
        settings.setSignature(sessionBody);
    }

    @Override
    public byte[] getKeyData() {
        return settings.getSignature();
    }

    @Override
    public double getRatio() {
        // Returns 0 when the invoice has no amount yet.
        return settings.getAmountValue() == null ? 0 : settings.getAmountValue();
    }

    @Override
    public int getLimit() {
        return settings.getItemCount();
    }

    @Override
    public boolean isReady() {

        // Remote payments are never ready. Otherwise the session is ready when isRestricted is
        // true, no type is configured, or the type is one of the three card types.
        return !usesRemotePayment() && (isRestricted() || getConfig() == null || getConfig() == CardSdkManager.EventListener.CARD
                || getConfig() == CardSdkManager.EventListener.CARD_SAVED || getConfig() == CardSdkManager.EventListener.CARD_TOKEN);
    }

    @Override
    public CardSdkManager.Config getProfile() {
        return settings.getScaleMode();
    }

    @Override
    public boolean isRunning() {
        // False when no product is attached, because getAcceptedTypes then returns null.
        return getAcceptedTypes() != null && getAcceptedTypes().contains(CardSdkManager.EventListener.CARD_SAVED);
    }

    @Override
    public boolean isActive() {
        return getAcceptedTypes() != null && getAcceptedTypes().contains(CardSdkManager.EventListener.CARD_TOKEN);
    }

    @Override
    public String getTitle() {
        return token2;
    }

    @Override
    public SessionStatus.Status2 getState() {
        // Only CARD terms map to CARD; null terms map to DIRECT here, although usesRemotePayment
        // treats null as CARD.
        return settings.getPaymentTerms() == CardSdkManager.PaymentMode.CARD ? SessionStatus.Status2.CARD : SessionStatus.Status2.DIRECT;
    }

    @Override
    public boolean isClosed() {
        return getAcceptedTypes() != null && getAcceptedTypes().contains(CardSdkManager.EventListener.CARD);
    }
}
