package app.common.helper;

/**
 * Helper for confirmation steps. Its only caller, the top-up payment presenter, makes one and
 * keeps nothing of it, so it holds no members.
 */
public class ConfirmHelper {
}
