/*
 * Fixed document labels gathered into one ordered list behind a prompt entry. Each constant holds
 * one label, and documentTypes adds the prompt first and then doc_1_txt through doc_53_txt in
 * numeric order, which gives 54 entries. Several labels repeat the same text, so a label alone
 * does not tell you its position, and indexOf returns the first match.
 */
package com.selvozo.employee.models.frro;

import java.util.ArrayList;

public class DocUploadConstant {

    /**
     * Only this label is public; the other constants are package-private and reach outside code
     * only as entries of documentTypes.
     */
    public static final String doc_1_txt = "Personal details form";
    /**
     * Same text as doc_37_txt and doc_50_txt, so indexOf on this text returns 2 for all three.
     */
    static final String doc_2_txt = "Colour Scan Photograph (3.5 cm * 3.5 cm)";
    static final String doc_3_txt = "Copy of Valid Passport";
    static final String doc_4_txt = "Copy of Visa Along with Arrival Stamp";

    static final String doc_5_txt = "Copy of Employment Contract (duration, salary and place should be mentioned on it)";
    static final String doc_6_txt = "Hotel Form- C (if staying at the Hotel)";
    static final String doc_7_txt = "Copy of Lease Deed (Notarized if 11 months and Registered if more than 11 months)";
    static final String doc_8_txt = "Copy of Resume/CV";
    static final String doc_9_txt = "Monthly/Annual Salary Certificate";
    static final String doc_10_txt = "Copy of Educational Certificate (Translated in English by Certified Vendor)";
    static final String doc_11_txt = "Copy of Non Availability Certificate (on company's letterhead, duly signed and stamped)";
    static final String doc_12_txt = "Copy of Job Profile Letter/Job History (on company's letterhead, duly signed and stamped)";
    static final String doc_13_txt = "Request Letter (on company's letterhead, duly signed and stamped)";
    static final String doc_14_txt = "Undertaking Letter (on company's letterhead, duly signed and stamped";
    static final String doc_15_txt = "Copy of Undertaker Govt. Id/Address Proof";

    /**
     * Same text as doc_1_txt. It sits at index 16 in the list, but indexOf on this text returns 1.
     */
    static final String doc_16_txt = "Personal details form";
    static final String doc_17_txt = "Copy of RP/RC or stay visa (if any)";
    static final String doc_18_txt = "Copy of PAN Card";
    static final String doc_19_txt = "Copy of ITR";
    static final String doc_20_txt = "Copy of updated Form- 16";

    static final String doc_21_txt = "Copy of updated Form- 26 AS";
    static final String doc_22_txt = "Or Any other document as needed by the Authorities";
    /**
     * Same text as doc_15_txt and doc_28_txt, so indexOf on it returns 15 even though this entry
     * is at index 23.
     */
    static final String doc_23_txt = "Copy of Undertaker Govt. Id/Address Proof";
    static final String doc_24_txt = "Copy of Passport";
    static final String doc_25_txt = "Copy of RP/Stay Visa";

    static final String doc_26_txt = "Request Letter (on plain page, duly signed by Applicant)";
    static final String doc_27_txt = "Copy of Transfer certificate";
    static final String doc_28_txt = "Copy of Undertaker Govt. Id/Address Proof";

    /**
     * Same text as doc_26_txt, so a lookup by text finds index 26, not 29.
     */
    static final String doc_29_txt = "Request Letter (on plain page, duly signed by Applicant)";
    static final String doc_30_txt = "Copy of RP/Stay Visa if any";
    static final String doc_31_txt = "Copy of Employment Contract (All)";
    static final String doc_32_txt = "Copy of Lease Deed (Notarized if 11 months and Registered if more than 11 months) (All)";
    static final String doc_33_txt = "Hotel Form- C (All if staying at the Hotel)";
    static final String doc_34_txt = "Copy of Pan Card (Applicant)";
    static final String doc_35_txt = "Copy of ITR (Applicant)";
    static final String doc_36_txt = "Copy of Form 16 (Applicant)";

    static final String doc_37_txt = "Colour Scan Photograph (3.5 cm * 3.5 cm)";
    static final String doc_38_txt = "LETTER FROM EMBASSY/ MISSION: Letter/Proof from concerned embassy/mission where the applicant has applied/intends to apply for visa";

    static final String doc_39_txt = "Copy of Birth Certificate";
    static final String doc_40_txt = "Discharge Summary";
    static final String doc_41_txt = "Copy of Passport (Parents)";
    static final String doc_42_txt = "Copy of Visa (Parents)";
    static final String doc_43_txt = "Copy of RP/Stay Visa if any (Parents)";
    static final String doc_44_txt = "Copy of Employment Contract (Parents)";

    static final String doc_45_txt = "Request Letter (on company's letterhead, duly signed by Applicant)";
    static final String doc_46_txt = "Copy of Visa if any";
    static final String doc_47_txt = "Employment Contract";

    static final String doc_48_txt = "Owner Details (Contact Number, Email ID, Address, Date of Birth)";
    static final String doc_49_txt = "Authorized Signatory Details (Contact Number for OTP, Email ID, Address, Designation, Date of Birth)";
    static final String doc_50_txt = "Colour Scan Photograph (3.5 cm * 3.5 cm)";

    static final String doc_51_txt = "Signed and filled in Police verification form";
    static final String doc_52_txt = "Self-attested address proof of authorized signatory";
    static final String doc_53_txt = "Undertaking letter by authorised signatory";


    /**
     * Built by double-brace initialization: an anonymous ArrayList subclass whose instance
     * initializer runs the add calls once, when the class initializes. Because add appends, entry
     * order follows call order exactly.
     */
    public static final ArrayList<String> documentTypes = new ArrayList<String>() {{

        // This prompt takes index 0 so that labels start at 1, putting doc_n_txt at index n; for
        // example, doc_5_txt is at 5 and doc_53_txt is at 53. Removing it would shift every label
        // down by one.
        add("Select Document Type");

        add(doc_1_txt);

        add(doc_2_txt);
        add(doc_3_txt);
        add(doc_4_txt);

        add(doc_5_txt);
        add(doc_6_txt);
        add(doc_7_txt);
        add(doc_8_txt);
        add(doc_9_txt);
        add(doc_10_txt);
        add(doc_11_txt);
        add(doc_12_txt);
        add(doc_13_txt);
        add(doc_14_txt);
        add(doc_15_txt);

        // The second run of labels starts here, and its first entry repeats doc_1_txt, so the same
        // text sits at both index 1 and index 16.
        add(doc_16_txt);
        add(doc_17_txt);
        add(doc_18_txt);
        add(doc_19_txt);
        add(doc_20_txt);
        add(doc_21_txt);
        add(doc_22_txt);
        add(doc_23_txt);
        add(doc_24_txt);
        add(doc_25_txt);
        add(doc_26_txt);
        add(doc_27_txt);
        add(doc_28_txt);
        add(doc_29_txt);
        add(doc_30_txt);
        add(doc_31_txt);
        add(doc_32_txt);
        add(doc_33_txt);
        add(doc_34_txt);
        add(doc_35_txt);
        add(doc_36_txt);
        add(doc_37_txt);
        add(doc_38_txt);
        add(doc_39_txt);
        add(doc_40_txt);
        add(doc_41_txt);
        add(doc_42_txt);
        add(doc_43_txt);
        add(doc_44_txt);
        add(doc_45_txt);
        add(doc_46_txt);
        add(doc_47_txt);
        add(doc_48_txt);
        add(doc_49_txt);
        add(doc_50_txt);
        add(doc_51_txt);
        add(doc_52_txt);
        // This is the last add: the list now spans indices 0 to 53. Add new labels after this line
        // so that the existing indices keep their meaning.
        add(doc_53_txt);

    }};

}
