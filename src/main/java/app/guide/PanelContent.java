package app.guide;

// Body of an AnimatedVisibility block, chosen by kind: 0 shows the "not available yet"
// panel for a section, 1 shows the stream stats overlay, any other value shows the
// PIN entry dialog.
public final class PanelContent implements v8.f {
    /**
     * Data's type must agree with kind: StreamStats or null for 1, NavSection for 0, and
     * PinEntryState for any other value. A mismatch only fails at the cast, when the panel is
     * composed.
     */
    public final int kind;
    public final Object data;
    public final app.support3.AppColors theme;

    public PanelContent(StreamStats data, app.support3.AppColors theme) {
        this.kind = 1;
        this.data = data;
        this.theme = theme;
    }

    /**
     * The marker becomes kind unchanged. Passing 1 here selects the stats overlay, and data must
     * then be a StreamStats.
     */
    public PanelContent(app.support3.AppColors theme, Object data, int marker) {
        this.kind = marker;
        this.theme = theme;
        this.data = data;
    }

    @Override
    public final Object h(Object anchor, Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                m.v_2 scope = (m.v_2) anchor;
                h0.p_2 inner = (h0.p_2) composer;
                ((Number) changed).intValue();
                w8.i_2.e(scope, "$this$AnimatedVisibility");
                // This branch has no null check, unlike the stats branch. A null section fails
                // when its title is read.
                NavSection section = (NavSection) this.data;
                t0.i_2 modifier = t0.i_2.b;
                t0.l_2 modifierC = androidx.compose.foundation.layout.a_2.o(modifier, 360);
                // The same value is passed to the BoxLayout call under the title, so changing the
                // corner radius also changes that element.
                float radius = 10;
                t0.l_2 modifierD = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(modifierC, z.e_2.a(radius), 124927), this.theme.panelBackground), 26);
                t0.c_2 horizAlign = t0.b_2.t;
                t.b_2 vertArrangement = t.h_2.c;
                t.u_2 columnPolicy = t.s_2.a(vertArrangement, horizAlign, inner, 54);
                int columnKey = inner.P;
                h0.k1_2 columnSlots = inner.m();
                t0.l_2 columnModifier = t0.m_2.a(inner, modifierD);
                s1.f.g.getClass();
                s1.v_2 columnInit = s1.e_2.b;
                inner.Z();
                if (inner.O) {
                    inner.l(columnInit);
                } else {
                    inner.j0();
                }
                h0.b_2.u(inner, columnPolicy, s1.e_2.e);
                h0.b_2.u(inner, columnSlots, s1.e_2.d);
                s1.d_2 applyKey = s1.e_2.f;
                if (inner.O || !w8.i_2.a(inner.L(), columnKey)) {
                    app.database.StringFormat.updateCompositeKey(columnKey, inner, columnKey, applyKey);
                }
                s1.d_2 setModifier = s1.e_2.c;
                h0.b_2.u(inner, columnModifier, setModifier);
                String label = section.title;
                h0.p2_2 typography = e0.u_2.a;
                c2.g0_2 titleStyle = ((e0.t_2) inner.k(typography)).f;
                f2.s_2 titleWeight = f2.s_2.o;
                e0.s_2.b(label, null, this.theme.textPrimary, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, inner, 196608, 0, 65498);
                app.support.CommonUtils.BoxLayout(inner, androidx.compose.foundation.layout.a_2.d(modifier, radius));
                c2.g0_2 bodyStyle = ((e0.t_2) inner.k(typography)).k;
                e0.s_2.b("This section isn't available yet — it's on the way in a future update.", null, this.theme.textSecondary, 0L, null, 0L, new m2.k_2(3), 0L, 0, false, 0, 0, bodyStyle, inner, 6, 0, 65018);
                app.support.CommonUtils.BoxLayout(inner, androidx.compose.foundation.layout.a_2.d(modifier, 14));
                c2.g0_2 hintStyle = ((e0.t_2) inner.k(typography)).n;
                e0.s_2.b("Press any button to close", null, this.theme.textMuted, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, inner, 6, 0, 65530);
                inner.p(true);
                return g8.a0_2.a;
            }
            case 1: {
                m.v_2 scope = (m.v_2) anchor;
                h0.p_2 inner = (h0.p_2) composer;
                ((Number) changed).intValue();
                w8.i_2.e(scope, "$this$AnimatedVisibility");
                StreamStats stats = (StreamStats) this.data;
                // With no stats the lambda composes nothing inside the AnimatedVisibility, so the
                // overlay shows empty.
                if (stats != null) {
                    Float displayHz = stats.refreshRate;
                    Double videoFps = stats.frameRate;
                    t0.e_2 boxAlign = t0.b_2.h;
                    q1.z_2 boxPolicy = t.n_2.d(boxAlign);
                    int boxKey = inner.P;
                    h0.k1_2 boxSlots = inner.m();
                    t0.l_2 boxModifier = t0.m_2.a(inner, androidx.compose.foundation.layout.a_2.c);
                    s1.f.g.getClass();
                    s1.v_2 boxInit = s1.e_2.b;
                    inner.Z();
                    if (inner.O) {
                        inner.l(boxInit);
                    } else {
                        inner.j0();
                    }
                    s1.d_2 setBoxPolicy = s1.e_2.e;
                    h0.b_2.u(inner, boxPolicy, setBoxPolicy);
                    s1.d_2 setBoxSlots = s1.e_2.d;
                    h0.b_2.u(inner, boxSlots, setBoxSlots);
                    s1.d_2 setBoxKey = s1.e_2.f;
                    if (inner.O || !w8.i_2.a(inner.L(), boxKey)) {
                        app.database.StringFormat.updateCompositeKey(boxKey, inner, boxKey, setBoxKey);
                    }
                    s1.d_2 setBoxModifier = s1.e_2.c;
                    h0.b_2.u(inner, boxModifier, setBoxModifier);
                    t0.i_2 modifier = t0.i_2.b;
                    t0.l_2 cardOffset = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.b_2.a.a(modifier, boxAlign), 40, 28, 0.0F, 0.0F, 12), FrameRateOverlayKt.PanelWidth);
                    // Also passed to the BoxLayout call under the header, so the corner radius and
                    // that element change together.
                    float radius = 10;
                    t0.l_2 cardBorder = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(cardOffset, z.e_2.a(radius), 124927), a1.u_2.b(this.theme.overlayBackground, 0.94F)), 18, 14);
                    t.u_2 columnPolicy = t.s_2.a(t.h_2.b, t0.b_2.s, inner, 0);
                    int columnKey = inner.P;
                    h0.k1_2 columnSlots = inner.m();
                    t0.l_2 columnModifier = t0.m_2.a(inner, cardBorder);
                    inner.Z();
                    if (inner.O) {
                        inner.l(boxInit);
                    } else {
                        inner.j0();
                    }
                    h0.b_2.u(inner, columnPolicy, setBoxPolicy);
                    h0.b_2.u(inner, columnSlots, setBoxSlots);
                    if (inner.O || !w8.i_2.a(inner.L(), columnKey)) {
                        app.database.StringFormat.updateCompositeKey(columnKey, inner, columnKey, setBoxKey);
                    }
                    h0.b_2.u(inner, columnModifier, setBoxModifier);
                    c2.g0_2 headerStyle = ((e0.t_2) inner.k(e0.u_2.a)).i;
                    f2.s_2 headerWeight = f2.s_2.o;
                    e0.s_2.b("Stream stats", null, this.theme.textPrimary, 0L, headerWeight, 0L, null, 0L, 0, false, 0, 0, headerStyle, inner, 196614, 0, 65498);
                    app.support.CommonUtils.BoxLayout(inner, androidx.compose.foundation.layout.a_2.d(modifier, radius));
                    int vidW = stats.videoWidth;
                    int vidH = stats.videoHeight;
                    String codec = stats.mimeType;
                    // A zero or negative size on either axis means the size is unknown. For
                    // example, 1920 × 0 shows "—".
                    String resolution = (vidW <= 0 || vidH <= 0) ? "—" : vidW + " × " + vidH;
                    String codecLabel;
                    // A Java switch on a null String throws, so null is mapped to "—" before the
                    // switch.
                    if (codec != null) {
                        switch (codec) {
                            case "video/av01":
                                codecLabel = "AV1";
                                break;
                            case "video/hevc":
                                codecLabel = "HEVC";
                                break;
                            case "video/mpeg2":
                                codecLabel = "MPEG-2";
                                break;
                            case "video/mp4v-es":
                                codecLabel = "MPEG-4";
                                break;
                            case "video/avc":
                                codecLabel = "H.264";
                                break;
                            case "video/x-vnd.on2.vp9":
                                codecLabel = "VP9";
                                break;
                            // Unlisted MIME types are upper-cased with Locale.ROOT, so the label
                            // does not change with the device language.
                            default:
                                String raw = e9.j_2.x0(codec, '/', codec);
                                java.util.Locale root = java.util.Locale.ROOT;
                                w8.i_2.d(root, "ROOT");
                                String upper = raw.toUpperCase(root);
                                w8.i_2.d(upper, "toUpperCase(...)");
                                codecLabel = upper;
                                break;
                        }
                    } else {
                        codecLabel = "—";
                    }
                    // Joins size and codec. Both known gives "1920 × 1080 · H.264", one known
                    // shows only that one, and neither gives "—".
                    String videoValue;
                    if (w8.i_2.a(resolution, "—") && codecLabel.equals("—")) {
                        videoValue = "—";
                    } else if (w8.i_2.a(resolution, "—")) {
                        videoValue = codecLabel;
                    } else {
                        videoValue = codecLabel.equals("—") ? resolution : app.database.StringFormat.concat(resolution, " · ", codecLabel);
                    }
                    FrameRateOverlayKt.DisplayInfoRow("Video", videoValue, null, null, inner, 6, 12);
                    // Locale.ROOT keeps a dot as the decimal separator, so 23.976 shows as "23.98
                    // fps". A zero, negative or absent rate shows "—".
                    String rateValue = (videoFps != null && videoFps.doubleValue() > 0.0) ? String.format(java.util.Locale.ROOT, "%.2f fps", java.util.Arrays.copyOf(new Object[]{videoFps}, 1)) : "—";
                    FrameRateOverlayKt.DisplayInfoRow("Rate", rateValue, null, null, inner, 6, 12);
                    MatchResult matchResult;
                    // A ratio needs both rates positive. Otherwise the result is Unknown and the
                    // Display row gets no label or tint.
                    if (videoFps == null || videoFps.doubleValue() <= 0.0 || displayHz == null || displayHz.floatValue() <= 0.0f) {
                        matchResult = MatchResult.Unknown;
                    } else {
                        double hz = (double) displayHz.floatValue();
                        // Equality is checked first, with a 0.03 tolerance. 60 Hz against 59.98
                        // fps therefore counts as Exact and is never tested as a multiple.
                        if (Math.abs(hz - videoFps.doubleValue()) <= 0.03) {
                            matchResult = MatchResult.Exact;
                        } else {
                            // Only multiples of 2 or more qualify, checked with the same 0.03
                            // tolerance. 60 Hz at 30 fps gives 60 − 30 × 2 = 0, so Multiple. 60 Hz
                            // at 23.976 fps has no whole multiple within tolerance, so it ends as
                            // Mismatch.
                            int multiple = y8.a_2.T(hz / videoFps.doubleValue());
                            if (multiple >= 2 && Math.abs(hz - videoFps.doubleValue() * multiple) <= 0.03) {
                                matchResult = MatchResult.Multiple;
                            } else {
                                matchResult = MatchResult.Mismatch;
                            }
                        }
                    }
                    int dispW = stats.displayWidth;
                    int dispH = stats.displayHeight;
                    // Same rule as the video size: any non-positive dimension hides the
                    // resolution.
                    String displayRes = (dispW <= 0 || dispH <= 0) ? "—" : dispW + " × " + dispH;
                    String displayHzText;
                    // Two decimals with Locale.ROOT, so 59.94 shows "59.94 Hz". A missing or
                    // non-positive rate shows "—".
                    if (displayHz != null && displayHz.floatValue() > 0.0f) {
                        Object[] args = new Object[1];
                        double hz = (double) displayHz.floatValue();
                        java.util.Locale root = java.util.Locale.ROOT;
                        args[0] = hz;
                        displayHzText = String.format(root, "%.2f Hz", java.util.Arrays.copyOf(args, 1));
                    } else {
                        displayHzText = "—";
                    }
                    // Same joining rule as the Video row. Resolution comes first and refresh rate
                    // second, separated by " · ".
                    String displayValue;
                    if (w8.i_2.a(displayRes, "—") && displayHzText.equals("—")) {
                        displayValue = "—";
                    } else if (w8.i_2.a(displayRes, "—")) {
                        displayValue = displayHzText;
                    } else {
                        displayValue = displayHzText.equals("—") ? displayRes : app.database.StringFormat.concat(displayRes, " · ", displayHzText);
                    }
                    // The mapping goes by ordinal, so it follows MatchResult's declaration order.
                    // Reordering its constants would swap the labels and tints. Ordinal 0 gives
                    // neither a label nor a tint.
                    String matchLabel = switch (matchResult.ordinal()) {
                        case 0 -> null;
                        case 1 -> "matched";
                        case 2 -> "multiple";
                        case 3 -> "judder";
                        default -> throw new g8.f(0);
                    };
                    // Exact and multiple matches share the success colour. Only a mismatch gets
                    // the warning colour.
                    a1.u_2 matchTint = switch (matchResult.ordinal()) {
                        case 0 -> null;
                        case 1, 2 -> new a1.u_2(this.theme.success);
                        case 3 -> new a1.u_2(this.theme.warning);
                        default -> throw new g8.f(0);
                    };
                    FrameRateOverlayKt.DisplayInfoRow("Display", displayValue, matchLabel, matchTint, inner, 6, 0);
                    long bandwidth = stats.bitrate;
                    String bitrateText;
                    // A negative bitrate means unknown. Examples: 2,500,000 shows "2.5 Mbps";
                    // 1,500 shows "1 kbps" because integer division drops the remainder; 0 shows
                    // "0 bps".
                    if (bandwidth < 0) {
                        bitrateText = "—";
                    } else if (bandwidth >= 1000000) {
                        bitrateText = String.format(java.util.Locale.ROOT, "%.1f Mbps", java.util.Arrays.copyOf(new Object[]{Double.valueOf(bandwidth / 1000000.0)}, 1));
                    } else if (bandwidth >= 1000) {
                        bitrateText = (bandwidth / 1000) + " kbps";
                    } else {
                        bitrateText = bandwidth + " bps";
                    }
                    FrameRateOverlayKt.DisplayInfoRow("Bitrate", bitrateText, null, null, inner, 6, 12);
                    long buffered = stats.bufferedMs;
                    // A negative buffer level is shown as 0.0 s rather than a negative time. For
                    // example, 1,500 ms shows "1.5 s".
                    FrameRateOverlayKt.DisplayInfoRow("Buffer", String.format(java.util.Locale.ROOT, "%.1f s", java.util.Arrays.copyOf(new Object[]{Double.valueOf((double) (buffered >= 0 ? buffered : 0L) / 1000.0)}, 1)), null, null, inner, 6, 12);
                    long dropped = stats.droppedFrames;
                    // Only exactly one drop uses the singular. Zero reads "0 frames".
                    FrameRateOverlayKt.DisplayInfoRow("Dropped", dropped == 1 ? "1 frame" : dropped + " frames", null, null, inner, 6, 12);
                    String codecName = stats.decoderName;
                    FrameRateOverlayKt.DisplayInfoRow("Decoder", codecName == null ? "—" : codecName, null, null, inner, 6, 12);
                    inner.p(true);
                    inner.p(true);
                }
                return g8.a0_2.a;
            }
            default: {
                m.v_2 scope = (m.v_2) anchor;
                h0.p_2 inner = (h0.p_2) composer;
                ((Number) changed).intValue();
                t0.d_2 dialogRowArrangement = t0.b_2.q;
                w8.i_2.e(scope, "$this$AnimatedVisibility");
                app.pin.PinEntryState action = (app.pin.PinEntryState) this.data;
                g8.p_2 error = app.support3.IconLibrary.defaultIcon;
                g1.f lockGlyph = (g1.f) app.support3.IconLibrary.lockIcon.getValue();
                t0.i_2 modifier2 = t0.i_2.b;
                t0.l_2 dialogModifierC = androidx.compose.foundation.layout.a_2.o(modifier2, 300);
                float radius = 12;
                t0.l_2 dialogModifierD = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(dialogModifierC, z.e_2.a(radius), 124927), this.theme.panelBackground), 24);
                t0.c_2 dialogHorizAlign = t0.b_2.t;
                t.u_2 dialogColumnPolicy = t.s_2.a(t.h_2.b, dialogHorizAlign, inner, 48);
                int dialogColumnKey = inner.P;
                h0.k1_2 dialogColumnSlots = inner.m();
                t0.l_2 dialogColumnModifier = t0.m_2.a(inner, dialogModifierD);
                s1.f.g.getClass();
                s1.v_2 dialogColumnInit = s1.e_2.b;
                inner.Z();
                if (inner.O) {
                    inner.l(dialogColumnInit);
                } else {
                    inner.j0();
                }
                s1.d_2 dialogSetMeasure = s1.e_2.e;
                h0.b_2.u(inner, dialogColumnPolicy, dialogSetMeasure);
                s1.d_2 dialogSetSlots = s1.e_2.d;
                h0.b_2.u(inner, dialogColumnSlots, dialogSetSlots);
                s1.d_2 dialogSetKey = s1.e_2.f;
                if (inner.O || !w8.i_2.a(inner.L(), dialogColumnKey)) {
                    app.database.StringFormat.updateCompositeKey(dialogColumnKey, inner, dialogColumnKey, dialogSetKey);
                }
                s1.d_2 dialogSetModifier = s1.e_2.c;
                h0.b_2.u(inner, dialogColumnModifier, dialogSetModifier);
                app.pin.PinPrompt screen = action.prompt;
                long rowTint = this.theme.accent;
                e0.h_2.b(lockGlyph, null, androidx.compose.foundation.layout.a_2.m(modifier2, 26), rowTint, inner, 432);
                // The corner radius value of 12 also goes to this BoxLayout call, so the two
                // change together.
                app.support.CommonUtils.BoxLayout(inner, androidx.compose.foundation.layout.a_2.d(modifier2, radius));
                boolean wrong = action.wrong;
                h0.p2_2 dialogTypography = e0.u_2.a;
                c2.g0_2 headlineStyle = ((e0.t_2) inner.k(dialogTypography)).i;
                f2.s_2 headlineWeight = f2.s_2.m;
                e0.s_2.b(screen.title, null, this.theme.textPrimary, 0L, headlineWeight, 0L, null, 0L, 0, false, 0, 0, headlineStyle, inner, 196608, 0, 65498);
                app.support.CommonUtils.BoxLayout(inner, androidx.compose.foundation.layout.a_2.d(modifier2, 5));
                // After a wrong PIN, the prompt's message is replaced by an error line drawn in
                // the accent colour instead of the muted one.
                String subtext = wrong ? "That PIN is not right" : screen.message;
                c2.g0_2 subtextStyle = ((e0.t_2) inner.k(dialogTypography)).n;
                e0.s_2.b(subtext, null, wrong ? rowTint : this.theme.textMuted, 0L, null, 0L, new m2.k_2(3), 0L, 0, false, 0, 0, subtextStyle, inner, 0, 0, 65018);
                app.support.CommonUtils.BoxLayout(inner, androidx.compose.foundation.layout.a_2.d(modifier2, 16));
                t.g0_2 dialogRowPolicy = t.f0_2.a(new t.e_2(radius), dialogRowArrangement, inner, 6);
                int dialogRowKey = inner.P;
                h0.k1_2 dialogRowSlots = inner.m();
                t0.l_2 dialogRowModifier = t0.m_2.a(inner, modifier2);
                inner.Z();
                if (inner.O) {
                    inner.l(dialogColumnInit);
                } else {
                    inner.j0();
                }
                h0.b_2.u(inner, dialogRowPolicy, dialogSetMeasure);
                h0.b_2.u(inner, dialogRowSlots, dialogSetSlots);
                if (inner.O || !w8.i_2.a(inner.L(), dialogRowKey)) {
                    app.database.StringFormat.updateCompositeKey(dialogRowKey, inner, dialogRowKey, dialogSetKey);
                }
                h0.b_2.u(inner, dialogRowModifier, dialogSetModifier);
                inner.W(-25807371);
                // One dot per PIN digit, filled for each digit entered so far
                for (int slot = 0; slot < 4; slot++) {
                    boolean filled = slot < action.digits.length();
                    t.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.m(modifier2, 14), z.e_2.a(7), 124927), filled ? rowTint : this.theme.dotEmpty), inner, 0);
                }
                inner.p(false);
                inner.p(true);
                app.support.CommonUtils.BoxLayout(inner, androidx.compose.foundation.layout.a_2.d(modifier2, 18));
                inner.W(1716111401);
                int rowIndex = 0;
                java.util.Iterator rowIterator = app.pin.PinPadLayout.rows.iterator();
                while (rowIterator.hasNext()) {
                    Object row = rowIterator.next();
                    int rIdx = rowIndex + 1;
                    if (rowIndex < 0) {
                        h8.m_2.Z();
                        throw null;
                    }
                    java.util.List<app.pin.PinKey> rowKeys = (java.util.List) row;
                    t.c_2 rowRowPolicy = t.h_2.a;
                    t.e_2 rowSlot = new t.e_2(8);
                    t0.l_2 rowRowModifier = androidx.compose.foundation.layout.a_2.l(modifier2, 0.0f, 0.0f, 0.0f, 8, 7);
                    t.g0_2 rowPolicy = t.f0_2.a(rowSlot, dialogRowArrangement, inner, 6);
                    int rowKey = inner.P;
                    h0.k1_2 rowSlots = inner.m();
                    t0.l_2 rowRowResolved = t0.m_2.a(inner, rowRowModifier);
                    s1.f.g.getClass();
                    s1.v_2 rowInit = s1.e_2.b;
                    inner.Z();
                    if (inner.O) {
                        inner.l(rowInit);
                    } else {
                        inner.j0();
                    }
                    h0.b_2.u(inner, rowPolicy, s1.e_2.e);
                    h0.b_2.u(inner, rowSlots, s1.e_2.d);
                    s1.d_2 rowSetKey = s1.e_2.f;
                    if (inner.O || !w8.i_2.a(inner.L(), rowKey)) {
                        app.database.StringFormat.updateCompositeKey(rowKey, inner, rowKey, rowSetKey);
                    }
                    h0.b_2.u(inner, rowRowResolved, s1.e_2.c);
                    inner.W(726913025);
                    int keyIdx = 0;
                    for (Object keyObj : rowKeys) {
                        int kIdx = keyIdx + 1;
                        if (keyIdx < 0) {
                            h8.m_2.Z();
                            throw null;
                        }
                        app.pin.PinKey key = (app.pin.PinKey) keyObj;
                        // Focus is matched by zero-based row and column index against the state.
                        // focusRow and focusColumn must therefore follow the order of
                        // PinPadLayout.rows, and an out-of-range focus highlights no key.
                        boolean isFocused = rowIndex == action.focusRow && keyIdx == action.focusColumn;
                        h0.o2_2 animFill = m.t0_2.a(isFocused ? this.theme.focusFill : a1.u_2.b(this.theme.keyFill, 0.6f), n.c_2.m(120, 6, null), "pinKey", inner);
                        long glyphTint = isFocused ? this.theme.focusContent : this.theme.textPrimary;
                        t0.l_2 keyModifierC = androidx.compose.foundation.layout.a_2.n(modifier2, 66, 38);
                        t0.l_2 keyBoxC = androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(keyModifierC, z.e_2.a(6), 124927), ((a1.u_2) animFill.getValue()).a);
                        q1.z_2 keyBoxPolicy = t.n_2.d(t0.b_2.l);
                        int keyBoxKey = inner.P;
                        h0.k1_2 keyBoxSlots = inner.m();
                        t0.l_2 keyBoxModifier = t0.m_2.a(inner, keyBoxC);
                        s1.f.g.getClass();
                        s1.v_2 keyBoxInit = s1.e_2.b;
                        inner.Z();
                        if (inner.O) {
                            inner.l(keyBoxInit);
                        } else {
                            inner.j0();
                        }
                        h0.b_2.u(inner, keyBoxPolicy, s1.e_2.e);
                        h0.b_2.u(inner, keyBoxSlots, s1.e_2.d);
                        s1.d_2 keyBoxSetKey = s1.e_2.f;
                        if (inner.O || !w8.i_2.a(inner.L(), keyBoxKey)) {
                            app.database.StringFormat.updateCompositeKey(keyBoxKey, inner, keyBoxKey, keyBoxSetKey);
                        }
                        h0.b_2.u(inner, keyBoxModifier, s1.e_2.c);
                        // Only DigitKey, DeleteKey and EnterKey can be drawn. Any other PinKey in
                        // PinPadLayout.rows makes composition throw.
                        if (key instanceof app.pin.DigitKey) {
                            inner.W(199756470);
                            String keyLabel = ((app.pin.DigitKey) key).label;
                            c2.g0_2 keyLabelStyle = ((e0.t_2) inner.k(e0.u_2.a)).i;
                            e0.s_2.b(keyLabel, null, glyphTint, 0L, f2.s_2.m, 0L, null, 0L, 0, false, 0, 0, keyLabelStyle, inner, 196608, 0, 65498);
                            inner.p(false);
                        } else if (w8.i_2.a(key, app.pin.DeleteKey.INSTANCE)) {
                            inner.W(200091580);
                            g8.p_2 deleteGlyph = app.support3.IconLibrary.defaultIcon;
                            e0.h_2.b((g1.f) app.support3.IconLibrary.deleteIcon.getValue(), null, androidx.compose.foundation.layout.a_2.m(modifier2, 17), glyphTint, inner, 432);
                            inner.p(false);
                        } else if (w8.i_2.a(key, app.pin.EnterKey.INSTANCE)) {
                            inner.W(200417824);
                            g8.p_2 enterGlyph = app.support3.IconLibrary.defaultIcon;
                            e0.h_2.b(app.support3.IconLibrary.getColumnsIcon(), null, androidx.compose.foundation.layout.a_2.m(modifier2, 19), glyphTint, inner, 432);
                            inner.p(false);
                        } else {
                            inner.W(-1101936197);
                            inner.p(false);
                            throw new g8.f(0);
                        }
                        inner.p(true);
                        keyIdx = kIdx;
                    }
                    inner.p(false);
                    inner.p(true);
                    rowIndex = rIdx;
                }
                inner.p(false);
                inner.p(true);
                return g8.a0_2.a;
            }
        }
    }
}
