/*
 * Describes one chapter of questions by number, display title and file name, and supplies the
 * fixed chapter list. ChaptersAdapter shows the title, and when a chapter is opened it passes
 * number as "category_id" and fileName as "short_question_file_name".
 */
package app.questions;

import java.util.ArrayList;
import java.util.List;

public class QuestionFileIndex {
    public int number;
    public String title;
    public String fileName;


    public QuestionFileIndex(int number, String title,String fileName) {
        this.number = number;
        this.title = title;
        this.fileName=fileName;
    }

    /**
     * Returns a new mutable list of nine chapters, numbered 1 to 9 with files chapter_1.txt to
     * chapter_9.txt, in that order. A fresh list on each call matters because ChaptersAdapter
     * clears and refills the list it is given when filtering.
     */
    public static  List<QuestionFileIndex> loadChapters(){

        List<QuestionFileIndex> shortQuestionFileIndices=new ArrayList<>();
        shortQuestionFileIndices.add(new QuestionFileIndex(1,
                "Nutrition and the Roles of Vitamins and Minerals",
                "chapter_1.txt"));
        shortQuestionFileIndices.add(new QuestionFileIndex(2,
                "Enriched and Fortified Foods",
                "chapter_2.txt"));

        shortQuestionFileIndices.add(new QuestionFileIndex(3,
                "Vitamin and Mineral Supplements",
                "chapter_3.txt"));

        shortQuestionFileIndices.add(new QuestionFileIndex(4,
                "RDAs, RDIs and ESADDIs",
                "chapter_4.txt"));

        shortQuestionFileIndices.add(new QuestionFileIndex(5,
                "Dietary Analysis",
                "chapter_5.txt"));

        shortQuestionFileIndices.add(new QuestionFileIndex(6,
                "Finding a Doctor Knowledgeable in Nutrition",
                "chapter_6.txt"));

        shortQuestionFileIndices.add(new QuestionFileIndex(7,
                "Tests to Assess Vitamin and Mineral Status",
                "chapter_7.txt"));

        shortQuestionFileIndices.add(new QuestionFileIndex(8,
                "Vitamins",
                "chapter_8.txt"));

        shortQuestionFileIndices.add(new QuestionFileIndex(9,
                "Minerals",
                "chapter_9.txt"));
        return shortQuestionFileIndices;
    }
}
