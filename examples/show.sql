-- Two shows as the show's sync leaves them in SHOW_DB: EXPO-2026 (a legacy floor plan) and
-- EXPO-V3 (a V3 floor plan). Columns are those that the app reads.

-- EXPO-2026: floor plans (sup_mast type 979), whose custom_text1 holds the plan's units.
INSERT INTO SHOW_DB.sup_mast (key_id, show_id, type, active, title, display_order, custom_text1) VALUES
 ('FP-HALL-B', 'EXPO-2026', 979, 1, 'Hall B', 2, '{"convertUnit":"feet","convertRateX":2}'),
 ('FP-HALL-A', 'EXPO-2026', 979, 1, 'Hall A', 1, '{"convertUnit":"feet","convertRateX":2}'),
 ('FP-OLD', 'EXPO-2026', 979, 0, 'Closed hall', 3, NULL);
-- Booth groups (type 904) with their status colours, and the group's text colour (type 349).
INSERT INTO SHOW_DB.sup_mast (key_id, show_id, type, active, title, display_order, custom_text1, custom_text2, custom_text3, custom_text5, custom_link1) VALUES
 ('G-GOLD', 'EXPO-2026', 904, 1, 'Gold', 1, '212,175,55', '120,200,120', '250,200,0', '90,90,200', NULL),
 ('G-SILVER', 'EXPO-2026', 904, 1, 'Silver', 2, '192,192,192', 'bad', '200,200,0', '0,0,200', NULL),
 ('G-GOLD-TEXT', 'EXPO-2026', 349, 1, NULL, NULL, '255,255,255', NULL, NULL, NULL, 'G-GOLD');
-- Exhibitors (con_parent) and their booths (con_detail type 407).
INSERT INTO SHOW_DB.con_parent (key_id, show_id, parent_key, type, active, status, company_name) VALUES
 ('E-ACME', 'EXPO-2026', NULL, 623, 1, 3, 'Acme Tools'),
 ('E-ORBIT', 'EXPO-2026', NULL, 623, 1, 2, 'Orbit Labs');
INSERT INTO SHOW_DB.con_detail (parent_key, show_id, type, active, status, booth_no) VALUES
 ('E-ACME', 'EXPO-2026', 407, 1, '2', 'A100'),
 ('E-ORBIT', 'EXPO-2026', 407, 1, '1', 'A200');
-- Hall A: canvas (9), offset (50), status colours (11), link row (10), and a booth of every sub type.
INSERT INTO SHOW_DB.inv_mast (key_id, show_id, parent_key, group_key, type, sub_type, active, status, title, description, booth_no, size_x, size_y, loc_x, loc_y, custom_text1, custom_text2, custom_text3, custom_text4, custom_text6, custom_text7, custom_text9, custom_text10, custom_text11, updated) VALUES
 ('CANVAS-A', 'EXPO-2026', 'FP-HALL-A', NULL, 619, 9, 1, 1, NULL, NULL, NULL, '2000', '1200', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, '2026-03-01 08:00:00'),
 ('OFFSET-A', 'EXPO-2026', 'FP-HALL-A', NULL, 619, 50, 1, 1, NULL, NULL, NULL, '15', '25', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, '2026-03-01 08:00:00'),
 ('COLORS-A', 'EXPO-2026', 'FP-HALL-A', NULL, 619, 11, 1, 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL, '200,30,30', '240,180,0', '40,160,60', NULL, '20,20,20', NULL, NULL, NULL, NULL, NULL),
 ('LINK-A', 'EXPO-2026', 'FP-HALL-A', NULL, 619, 10, 1, 1, NULL, '[{"FABRICJS":"{\"scaleX\":0.75}","INSERT_POINT":"12, 30"}]', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, '2026-03-02 08:00:00'),
 ('B-A100', 'EXPO-2026', 'FP-HALL-A', 'G-GOLD', 619, 1, 1, 1, 'A100', NULL, 'A100', '30', '20', NULL, NULL, '100,50', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, '2026-03-05 10:15:00'),
 ('B-A200', 'EXPO-2026', 'FP-HALL-A', 'G-SILVER', 619, 2, 1, 2, 'A200', NULL, 'A200', NULL, NULL, '300', '100', '0,0,40,0,40,30,0,30', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, '2026-03-04 09:00:00'),
 ('HS1', 'EXPO-2026', 'FP-HALL-A', NULL, 619, 55, 1, 1, 'Info desk', NULL, 'HS1', '16', '16', NULL, NULL, '500, 60', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
 ('BOX1', 'EXPO-2026', 'FP-HALL-A', NULL, 619, 56, 1, 1, 'Food|Court', NULL, 'BOX1', '80', '40', NULL, NULL, '600,200', NULL, NULL, NULL, '255,255,255', '0,120,200', '0,0,0', NULL, NULL, NULL),
 ('TEXT1', 'EXPO-2026', 'FP-HALL-A', NULL, 619, 66, 1, 1, 'Entrance', NULL, 'TEXT1', '60', '10', NULL, NULL, '20,400', NULL, NULL, NULL, '10,10,10', NULL, NULL, '90', NULL, NULL),
 ('V70', 'EXPO-2026', 'FP-HALL-A', NULL, 619, 70, 1, 1, NULL, NULL, 'V70', '20', '20', NULL, NULL, '700,50', NULL, NULL, NULL, NULL, NULL, NULL, NULL, '{"title":"Stage","class1":"stage","angle":0,"opacity":1,"objects":[],"scaleX":1,"scaleY":1,"bgColorCustom":"#336699ff","fontColorCustom":"black"}', NULL),
 ('V71', 'EXPO-2026', 'FP-HALL-A', NULL, 619, 71, 1, 1, NULL, NULL, 'V71', '20', '20', NULL, NULL, '750,50', NULL, NULL, NULL, NULL, NULL, NULL, NULL, '{"class1":"wall","angle":90,"opacity":0.5,"objects":[{"type":"line"}],"scaleX":2,"scaleY":1,"bgColorCustom":"transparent","fontColorCustom":"#ffffffff"}', NULL),
 ('V73', 'EXPO-2026', 'FP-HALL-A', NULL, 619, 73, 1, 1, NULL, NULL, 'V73', '20', '20', NULL, NULL, '800,50', NULL, NULL, NULL, NULL, NULL, NULL, NULL, '{"title":"Lounge","class1":"area","angle":0,"opacity":1,"objects":[],"scaleX":1,"scaleY":1,"bgColorCustom":"#ffffff","fontColorCustom":"#aa0000"}', NULL);
-- Hall B: a polygon without centre, one with an odd count of numbers, and a row with a bad size,
-- which is skipped.
INSERT INTO SHOW_DB.inv_mast (key_id, show_id, parent_key, type, sub_type, active, status, booth_no, size_x, size_y, loc_x, loc_y, custom_text1, updated) VALUES
 ('B-B10', 'EXPO-2026', 'FP-HALL-B', 619, 2, 1, 1, 'B10', NULL, NULL, '0', '0', '10,10,50,10,30,40', '2026-03-06 11:00:00'),
 ('B-B11', 'EXPO-2026', 'FP-HALL-B', 619, 2, 1, 1, 'B11', NULL, NULL, NULL, NULL, '10,10,50', '2026-03-06 11:00:00'),
 ('B-B12', 'EXPO-2026', 'FP-HALL-B', 619, 1, 1, 1, 'B12', 'wide', '20', NULL, NULL, '90,90', '2026-03-06 11:00:00'),
 ('B-B13', 'EXPO-2026', 'FP-HALL-B', 619, 1, 1, 1, 'B13', '20', '20', NULL, NULL, '120,90', '2026-03-06 11:00:00');
-- Session link labels (inv_mast type 671, custom_text8).
INSERT INTO SHOW_DB.inv_mast (key_id, show_id, type, active, custom_text8) VALUES
 ('S-KEYNOTE', 'EXPO-2026', 671, 1, 'Watch the stream');
-- The exhibitor list's setup (frm_mast type 316 sub_type 2): booth groups shown.
INSERT INTO SHOW_DB.frm_mast (key_id, show_id, type, sub_type, active, section_text1) VALUES
 ('SETUP-EXH', 'EXPO-2026', 316, 2, 1, 'show_email');

-- EXPO-V3: the floor plan setup (frm_mast type 316 sub_type 1) marks the V3 map; its exhibitor
-- list hides booth groups.
INSERT INTO SHOW_DB.frm_mast (key_id, show_id, type, sub_type, active, setup_info, section_text1) VALUES
 ('SETUP-V3', 'EXPO-V3', 316, 1, 1, '{"v3_map":true}', NULL),
 ('SETUP-V3-EXH', 'EXPO-V3', 316, 2, 1, NULL, 'show_email,hide_booth_groups');
INSERT INTO SHOW_DB.sup_mast (key_id, show_id, type, active, title, display_order, custom_text1) VALUES
 ('FP-V3', 'EXPO-V3', 979, 1, 'Main floor', 1, '{"convertUnit":"metres","convertRateX":4}');
INSERT INTO SHOW_DB.inv_mast (key_id, show_id, parent_key, type, sub_type, active, status, title, description, booth_no, size_x, size_y, custom_text1, custom_text11, updated) VALUES
 ('CANVAS-V3', 'EXPO-V3', 'FP-V3', 619, 9, 1, 1, NULL, NULL, NULL, '4000', '3000', NULL, NULL, '2026-04-01 08:00:00'),
 ('OFFSET-V3', 'EXPO-V3', 'FP-V3', 619, 50, 1, 1, NULL, NULL, NULL, '0', '0', NULL, NULL, '2026-04-01 08:00:00'),
 ('LINK-V3', 'EXPO-V3', 'FP-V3', 619, 10, 1, 1, NULL, '[{"FABRICJS":"{\"scaleX\":\".5\"}","INSERT_POINT":"10, 20"}]', NULL, NULL, NULL, NULL, NULL, '2026-04-01 08:00:00'),
 ('V-R1', 'EXPO-V3', 'FP-V3', 619, 1, 1, 1, NULL, NULL, 'R1', '30', '30', '10,10', '{"left":100,"top":50,"width":40,"height":30}', '2026-04-02 10:00:00'),
 ('V-HS', 'EXPO-V3', 'FP-V3', 619, 55, 1, 1, 'Map pin', NULL, 'PIN', '16', '16', '300,300', NULL, NULL),
 ('V-70', 'EXPO-V3', 'FP-V3', 619, 70, 1, 1, NULL, NULL, 'S1', '1', '1', '0,0', '{"title":"Stage","class1":"stage","angle":30,"opacity":0.8,"objects":[],"scaleX":1.5,"scaleY":1.5,"left":400,"top":80,"width":200,"height":100,"bgColorCustom":"#8a2be2ff","fontColorCustom":"#ffffffff"}', NULL),
 ('V-71-BAD', 'EXPO-V3', 'FP-V3', 619, 71, 1, 1, NULL, NULL, 'W1', '1', '1', '0,0', '{"bgColorCustom":"transparent"}', NULL),
 ('V-73', 'EXPO-V3', 'FP-V3', 619, 73, 1, 1, NULL, NULL, 'L1', '1', '1', '0,0', '{"class1":"area","angle":0,"opacity":1,"objects":[],"scaleX":1,"scaleY":1,"left":50,"top":300,"width":120,"height":60,"bgColorCustom":"#ffffff","fontColorCustom":"black"}', NULL);
