/*
 * Parses a stream of filename tokens into a ClassicalFilename by recursive descent, storing the
 * text of each matched token through the matching setter. The filename() rule reads these parts in
 * order: an optional form section, an optional catalog section, an optional tempo/part section,
 * and then a required final SEP2 EXT. One or two tokens of lookahead decide whether each optional
 * section is entered. The part() rule handles the movement number inside the tempo/part section.
 * Any syntax error is printed and parsing stops instead of recovering.
 */
package es.ua.dlsi.im.corpus.antlr;

import es.ua.dlsi.im.corpus.ClassicalFilename;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;

public class cmacademicParser extends Parser {
    /**
     * Each index equals the token type it names: index 9 is "SEP", matching SEP = 9, and index 14
     * is the literal 'num', matching T__14.
     */
    public static final String[] tokenNames = new String[] {"<invalid>", "<EOR>", "<DOWN>", "<UP>", "FORM", "SEP2", "INT", "ID", "MASS", "SEP", "CATALOG", "TEMPO", "EXT", "MOV", "'num'"};
    public static final int SEP = 9;
    /**
     * T__14 is the type of the literal 'num' token, which comes before a numeric form id.
     */
    public static final int T__14 = 14;
    public static final int EXT = 12;
    public static final int SEP2 = 5;
    public static final int CATALOG = 10;
    public static final int INT = 6;
    public static final int FORM = 4;
    public static final int ID = 7;
    public static final int EOF = -1;
    public static final int TEMPO = 11;
    public static final int MASS = 8;
    public static final int MOV = 13;
    /**
     * Each FOLLOW set is passed to match() so that, on a mismatch, the runtime knows which token
     * types may legally follow that position; the name gives the rule and the position within it.
     */
    public static final BitSet FOLLOW_FORM_in_filename70 = new BitSet(new long[]{32L});
    public static final BitSet FOLLOW_SEP2_in_filename74 = new BitSet(new long[]{16512L});
    public static final BitSet FOLLOW_14_in_filename77 = new BitSet(new long[]{64L});
    public static final BitSet FOLLOW_INT_in_filename81 = new BitSet(new long[]{544L});
    public static final BitSet FOLLOW_ID_in_filename86 = new BitSet(new long[]{544L});
    public static final BitSet FOLLOW_SEP2_in_filename94 = new BitSet(new long[]{256L});
    public static final BitSet FOLLOW_MASS_in_filename96 = new BitSet(new long[]{544L});
    public static final BitSet FOLLOW_SEP_in_filename108 = new BitSet(new long[]{1024L});
    public static final BitSet FOLLOW_CATALOG_in_filename110 = new BitSet(new long[]{32L});
    public static final BitSet FOLLOW_SEP2_in_filename114 = new BitSet(new long[]{64L});
    public static final BitSet FOLLOW_INT_in_filename118 = new BitSet(new long[]{544L});
    public static final BitSet FOLLOW_SEP_in_filename127 = new BitSet(new long[]{2080L});
    public static final BitSet FOLLOW_TEMPO_in_filename130 = new BitSet(new long[]{32L});
    public static final BitSet FOLLOW_SEP2_in_filename137 = new BitSet(new long[]{8192L});
    public static final BitSet FOLLOW_part_in_filename139 = new BitSet(new long[]{32L});
    public static final BitSet FOLLOW_SEP2_in_filename149 = new BitSet(new long[]{4096L});
    public static final BitSet FOLLOW_EXT_in_filename151 = new BitSet(new long[]{2L});
    public static final BitSet FOLLOW_MOV_in_part164 = new BitSet(new long[]{32L});
    public static final BitSet FOLLOW_SEP2_in_part166 = new BitSet(new long[]{64L});
    public static final BitSet FOLLOW_INT_in_part168 = new BitSet(new long[]{2L});
    
    /**
     * Starts with a fresh RecognizerSharedState, so the follow stack and error flags begin empty.
     */
    public cmacademicParser(final TokenStream input) {
        this(input, new RecognizerSharedState());
    }
    
    public cmacademicParser(final TokenStream input, final RecognizerSharedState state) {
        super(input, state);
    }
    
    @Override
    public String[] getTokenNames() {
        return cmacademicParser.tokenNames;
    }
    
    @Override
    public String getGrammarFileName() {
        return "/Users/someuser/cmg/investigacion/software/imjava/corpus/grammars/cmacademic.g";
    }
    
    /**
     * Prints each reported syntax error and then throws, so a malformed name fails the parse
     * instead of producing a partly filled result.
     */
    public void emitErrorMessage(final String msg) {
        System.err.println(msg);
        throw new RuntimeException(msg);
    }
    
    /**
     * Fills one ClassicalFilename field by field as tokens match; fields belonging to skipped
     * optional sections are never set here.
     */
    public final ClassicalFilename filename() throws RecognitionException {
        Token FORM1 = null;
        Token ID2 = null;
        Token INT3 = null;
        Token MASS4 = null;
        Token CATALOG5 = null;
        Token INT6 = null;
        Token TEMPO7 = null;
        Token EXT8 = null;
        ClassicalFilename cmfilename = null;
        String p = null;
		cmfilename = new ClassicalFilename();
        try {
            // Each altN starts at 2, which means "skip the optional section"; only a matching
            // lookahead switches it to 1.
            int alt1 = 2;
            final int LA1_0 = this.input.LA(1);
            // A form section is entered only when the first token is FORM.
            if (LA1_0 == FORM) {
                alt1 = 1;
            }
            switch (alt1) {
                case 1: {
                    FORM1 = (Token)this.match(this.input, FORM, cmacademicParser.FOLLOW_FORM_in_filename70);
                    cmfilename.setForm((FORM1 != null) ? FORM1.getText() : null);
                    this.match(this.input, SEP2, cmacademicParser.FOLLOW_SEP2_in_filename74);
                    // After FORM SEP2 the form id must be either 'num' followed by INT, or a bare
                    // ID; any other token raises NoViableAltException, which the catch at the end
                    // of the method handles.
                    int alt2 = 2;
                    final int LA2_0 = this.input.LA(1);
                    if (LA2_0 == T__14) {
                        alt2 = 1;
                    }
                    else {
                        if (LA2_0 != ID) {
                            throw new NoViableAltException("", 1, 0, this.input);
                        }
                        alt2 = 2;
                    }
                    switch (alt2) {
                        case 1: {
                            this.match(this.input, T__14, cmacademicParser.FOLLOW_14_in_filename77);
                            INT3 = (Token)this.match(this.input, INT, cmacademicParser.FOLLOW_INT_in_filename81);
                            cmfilename.setFormId((INT3 != null) ? INT3.getText() : null);
                            break;
                        }
                        case 2: {
                            ID2 = (Token)this.match(this.input, ID, cmacademicParser.FOLLOW_ID_in_filename86);
                            cmfilename.setFormId((ID2 != null) ? ID2.getText() : null);
                            break;
                        }
                    }
                    // Two tokens of lookahead are needed because SEP2 also starts the required
                    // SEP2 EXT ending. For SEP2 MASS the mass branch is taken; for SEP2 EXT it is
                    // skipped and the ending is matched later.
                    int alt3 = 2;
                    final int LA3_0 = this.input.LA(1);
                    if (LA3_0 == SEP2) {
                        final int LA3_2 = this.input.LA(2);
                        if (LA3_2 == MASS) {
                            alt3 = 1;
                        }
                    }
                    switch (alt3) {
                        case 1: {
                            this.match(this.input, SEP2, cmacademicParser.FOLLOW_SEP2_in_filename94);
                            MASS4 = (Token)this.match(this.input, MASS, cmacademicParser.FOLLOW_MASS_in_filename96);
                            cmfilename.setMassPart((MASS4 != null) ? MASS4.getText() : null);
                            break;
                        }
                    }
                    break;
                }
            }
            // SEP also starts the tempo/part section, so only SEP followed by CATALOG enters the
            // catalog branch; a SEP followed by TEMPO is left for the next decision.
            int alt4 = 2;
            final int LA4_0 = this.input.LA(1);
            if (LA4_0 == SEP) {
                final int LA4_2 = this.input.LA(2);
                if (LA4_2 == CATALOG) {
                    alt4 = 1;
                }
            }
            switch (alt4) {
                case 1: {
                    this.match(this.input, SEP, cmacademicParser.FOLLOW_SEP_in_filename108);
                    CATALOG5 = (Token)this.match(this.input, CATALOG, cmacademicParser.FOLLOW_CATALOG_in_filename110);
                    cmfilename.setCatalog((CATALOG5 != null) ? CATALOG5.getText() : null);
                    this.match(this.input, SEP2, cmacademicParser.FOLLOW_SEP2_in_filename114);
                    INT6 = (Token)this.match(this.input, INT, cmacademicParser.FOLLOW_INT_in_filename118);
                    cmfilename.setCatalogId((INT6 != null) ? INT6.getText() : null);
                    break;
                }
            }
            // Any SEP still waiting here opens the tempo/part section, and both TEMPO and the part
            // inside it are optional. For example, SEP SEP2 EXT matches with neither tempo nor
            // part set.
            int alt5 = 2;
            final int LA5_0 = this.input.LA(1);
            if (LA5_0 == SEP) {
                alt5 = 1;
            }
            switch (alt5) {
                case 1: {
                    this.match(this.input, SEP, cmacademicParser.FOLLOW_SEP_in_filename127);
                    int alt6 = 2;
                    final int LA6_0 = this.input.LA(1);
                    if (LA6_0 == TEMPO) {
                        alt6 = 1;
                    }
                    switch (alt6) {
                        case 1: {
                            TEMPO7 = (Token)this.match(this.input, TEMPO, cmacademicParser.FOLLOW_TEMPO_in_filename130);
                            cmfilename.setTempo((TEMPO7 != null) ? TEMPO7.getText() : null);
                            break;
                        }
                    }
                    int alt7 = 2;
                    final int LA7_0 = this.input.LA(1);
                    // As with MASS, the second token decides: only SEP2 MOV leads into part(), so
                    // a SEP2 EXT is left for the required ending.
                    if (LA7_0 == SEP2) {
                        final int LA7_2 = this.input.LA(2);
                        if (LA7_2 == MOV) {
                            alt7 = 1;
                        }
                    }
                    switch (alt7) {
                        case 1: {
                            this.match(this.input, SEP2, cmacademicParser.FOLLOW_SEP2_in_filename137);
                            // The follow set is pushed so errors inside part() can see what
                            // follows the call, and it is popped right after the call returns; the
                            // push and pop must stay paired or the follow stack drifts.
                            this.pushFollow(cmacademicParser.FOLLOW_part_in_filename139);
                            p = this.part();
                            --this.state._fsp;
                            cmfilename.setPartId(p);
                            break;
                        }
                    }
                    break;
                }
            }
            // Every accepted filename must end with SEP2 EXT, whichever optional sections came
            // before it.
            this.match(this.input, SEP2, cmacademicParser.FOLLOW_SEP2_in_filename149);
            EXT8 = (Token)this.match(this.input, EXT, cmacademicParser.FOLLOW_EXT_in_filename151);
            cmfilename.setExtension((EXT8 != null) ? EXT8.getText() : null);
        }
        catch (RecognitionException re) {
            this.reportError(re);
            System.exit(1);
        }
        return cmfilename;
    }
    
    /**
     * Matches MOV SEP2 INT and returns the INT text as the part id, for example "3" when the INT
     * token's text is 3.
     */
    public final String part() throws RecognitionException {
        String id = null;
        Token INT10 = null;
        try {
            this.match(this.input, MOV, cmacademicParser.FOLLOW_MOV_in_part164);
            this.match(this.input, SEP2, cmacademicParser.FOLLOW_SEP2_in_part166);
            INT10 = (Token)this.match(this.input, INT, cmacademicParser.FOLLOW_INT_in_part168);
            id = ((INT10 != null) ? INT10.getText() : null);
        }
        catch (RecognitionException re) {
            this.reportError(re);
            System.exit(1);
        }
        return id;
    }
}
